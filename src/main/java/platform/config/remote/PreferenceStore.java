package platform.config.remote;

/** The remote settings under the name the splash module uses; the same store as base.storage.prefs'. */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    public String getString(String key, String defValue) {
        return base.storage.prefs.PreferenceStore.getString(key, defValue);
    }
}
