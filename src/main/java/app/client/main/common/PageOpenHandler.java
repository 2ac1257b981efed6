package app.client.main.common;

import android.content.Context;

/** Counts the openings of the login page from the home screen's account scene. */
public final class PageOpenHandler {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private int opened;

        public void onOpened(Context context) {
            opened++;
        }

        public int getOpened() {
            return opened;
        }
    }
}
