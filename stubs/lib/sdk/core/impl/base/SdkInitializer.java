// Stand-in for the third-party SDKs' start-up (ads, analytics; outside services): counts the starts.
package lib.sdk.core.impl.base;

public final class SdkInitializer {
    private static int inits;

    private SdkInitializer() {
    }

    public static void init() {
        inits++;
    }

    public static int getInits() {
        return inits;
    }
}
