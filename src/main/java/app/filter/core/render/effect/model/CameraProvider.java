package app.filter.core.render.effect.model;

/**
 * The capture screen's filters; Sentinel holds the "no filter" one.
 */
public final class CameraProvider {
    public static final CameraProvider INSTANCE = new CameraProvider();

    /** The "no filter" filter that a filter list starts with. */
    public EffectDescriptor getOriginalFilter() {
        return Sentinel.NONE;
    }

    public static final class Sentinel {
        public static final EffectDescriptor NONE = new EffectDescriptor(200070, "", "", 0, 100, null, null);

        public static EffectDescriptor noneDescriptor() {
            return NONE;
        }
    }
}
