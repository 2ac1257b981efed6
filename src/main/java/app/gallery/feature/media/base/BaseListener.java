package app.gallery.feature.media.base;

/** The listener side of the gallery's contracts. */
public interface BaseListener {
}
