package li.photo.editor.effect.model.adjust;

/** The blur tool's settings: the brightness of the blurred part (50 leaves it) and the strength. */
public class AdjustBean {
    public float brightness;
    public float intensity;
}
