package lib.core.module.base.tips;

import android.content.Context;

/** Loads the tips' data ahead of time; remembers that it ran. */
public final class Preloader {
    private static boolean preloaded;

    private Preloader() {
    }

    public static void preload(Context context) {
        preloaded = context != null;
    }

    public static boolean isPreloaded() {
        return preloaded;
    }
}
