package app.common.core.media.size;

/**
 * A width to height ratio, such as 4:3.
 */
public class AspectRatio {
    public final int x;
    public final int y;

    public AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public float toFloat() {
        return (float) x / y;
    }

    /** True when the size's ratio, either way round, lies within the tolerance of this one. */
    public boolean matches(Size size, float tolerance) {
        float ratio = (float) Math.max(size.getWidth(), size.getHeight()) / Math.min(size.getWidth(), size.getHeight());
        float own = (float) Math.max(x, y) / Math.min(x, y);
        return Math.abs(ratio - own) <= tolerance;
    }
}
