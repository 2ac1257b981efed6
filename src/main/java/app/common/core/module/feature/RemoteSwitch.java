package app.common.core.module.feature;

/** The master switch of the remotely controlled features; off until the remote settings turn it on. */
public final class RemoteSwitch {
    private static boolean on;

    private RemoteSwitch() {
    }

    public static boolean isOn() {
        return on;
    }

    public static void setOn(boolean value) {
        on = value;
    }
}
