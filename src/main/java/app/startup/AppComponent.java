/*
 * Defines the app's top-level component, which combines platform info, a provider config source
 * and a tracker provider. Its holder stores and fetches the single instance through
 * ServiceRegistry, keyed by the AppComponent class.
 */
package app.startup;

public interface AppComponent extends PlatformInfo, ConfigProvider<ProviderConfig>, app.camera.TrackerProvider {
    AppComponentHolder Companion = AppComponentHolder.INSTANCE;
    AppComponentHolder INSTANCE = AppComponentHolder.INSTANCE;

    public static final class AppComponentHolder {
        public static final AppComponentHolder INSTANCE = new AppComponentHolder();

        public final void setComponent(AppComponent appComponent) {
            ServiceRegistry.INSTANCE.register(AppComponent.class, appComponent);
        }

        public final AppComponent getComponent() {
            return ServiceRegistry.INSTANCE.get(AppComponent.class);
        }

        /**
         * Alias for getComponent, so both return whatever setComponent registered.
         */
        public final AppComponent component() {
            return getComponent();
        }
    }
}
