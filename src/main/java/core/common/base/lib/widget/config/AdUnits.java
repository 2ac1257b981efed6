package core.common.base.lib.widget.config;

import java.util.HashMap;
import java.util.Map;

// Ad unit ids by request code; none is set until the ad settings give one.
public final class AdUnits {
    public static final Map<Integer, String> UNITS = new HashMap<>();

    private AdUnits() {
    }

    public static String unitIdFor(int requestCode) {
        String unit = UNITS.get(requestCode);
        return unit == null ? "" : unit;
    }

    public static String getAdUnitId(int requestCode) {
        return unitIdFor(requestCode);
    }
}
