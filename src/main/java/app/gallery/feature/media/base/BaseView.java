package app.gallery.feature.media.base;

/** The view side of the gallery's contracts. */
public interface BaseView {
}
