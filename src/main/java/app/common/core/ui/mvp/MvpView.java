package app.common.core.ui.mvp;

/** The view side of a presenter and its view; the screens' contracts extend it. */
public interface MvpView {
}
