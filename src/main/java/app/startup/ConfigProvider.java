package app.startup;

/** Hands the app's configuration of type T to the modules that ask for it. */
public interface ConfigProvider<T> {
    ConfigProviderHolder Companion = ConfigProviderHolder.INSTANCE;

    T getConfig();

    final class ConfigProviderHolder {
        public static final ConfigProviderHolder INSTANCE = new ConfigProviderHolder();

        @SuppressWarnings("rawtypes")
        public void register(ConfigProvider provider) {
            ServiceRegistry.INSTANCE.register(ConfigProvider.class, provider);
        }

        @SuppressWarnings("rawtypes")
        public ConfigProvider getProvider() {
            return ServiceRegistry.INSTANCE.get(ConfigProvider.class);
        }
    }
}
