package app.core.main.ui.dialog;

/** What ViewFactory hands out for a file type: the image viewer or the plain file viewer. No caller uses a member. */
public interface Viewer {
}
