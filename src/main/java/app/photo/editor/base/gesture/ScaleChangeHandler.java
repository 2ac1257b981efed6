package app.photo.editor.base.gesture;

/** Runs after a zoom change was applied. */
public interface ScaleChangeHandler {
    void onScaleChanged(float scale);
}
