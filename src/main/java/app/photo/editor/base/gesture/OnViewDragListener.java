package app.photo.editor.base.gesture;

/** Told when the picture is dragged. */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
