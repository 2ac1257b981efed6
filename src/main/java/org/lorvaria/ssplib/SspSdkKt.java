package org.lorvaria.ssplib;

// The ad player's debug switch: off, so that its debug logs and checks stay quiet.
public final class SspSdkKt {
    public static final boolean DEBUG = false;

    private SspSdkKt() {
    }
}
