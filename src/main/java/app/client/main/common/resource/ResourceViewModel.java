package app.client.main.common.resource;

/** The home resources' state: whether the resource feature is switched on. */
public final class ResourceViewModel {
    public static final Holder holder = new Holder();
    private boolean featureEnabled;

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
    }

    public static final class Holder {
        private final ResourceViewModel instance = new ResourceViewModel();

        public ResourceViewModel get() {
            return instance;
        }
    }
}
