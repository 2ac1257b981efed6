package core.editor.gl.model.filter;

/** One adjustment sent to the renderer: whether it is on, and its value (or start and end values). */
public class FloatParams {
    public boolean enabled;
    public float value;
    public float startValue;
    public float endValue;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }
}
