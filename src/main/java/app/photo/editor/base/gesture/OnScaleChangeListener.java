package app.photo.editor.base.gesture;

/** Told when the picture's zoom changes. */
public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
