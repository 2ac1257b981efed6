package app.startup;

public interface AppComponent extends PlatformInfo, ConfigProvider<ProviderConfig> {
    AppComponentHolder Companion = AppComponentHolder.INSTANCE;

    public static final class AppComponentHolder {
        public static final AppComponentHolder INSTANCE = new AppComponentHolder();

        public final void setComponent(AppComponent appComponent) {
            ServiceRegistry.INSTANCE.register(AppComponent.class, appComponent);
        }

        public final AppComponent getComponent() {
            return ServiceRegistry.INSTANCE.get(AppComponent.class);
        }
    }
}
