package base.app.state;

/** Whether the application has been set up (its context is known). */
public final class AppHolder {
    private AppHolder() {
    }

    public static boolean isInitialized() {
        return base.context.app.AppHolder.getContext() != null;
    }
}
