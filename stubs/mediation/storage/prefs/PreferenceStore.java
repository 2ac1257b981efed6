// Stand-in for the mediation SDK's settings store (outside ad service): the ad settings the SDK
// received, kept in memory (none until set).
package mediation.storage.prefs;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceStore {
    public static final PreferenceStore Companion = new PreferenceStore();
    private final Map<String, String> values = new HashMap<>();

    public String getString(String key, String defValue) {
        String value = values.get(key);
        return value != null ? value : defValue;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }
}
