package app.startup;

/** What the app component tells its modules: the flavour's name and whether it is a debug build. */
public final class ProviderConfig {
    public final String flavor;
    public final boolean debug;

    public ProviderConfig(String flavor, boolean debug) {
        this.flavor = flavor;
        this.debug = debug;
    }
}
