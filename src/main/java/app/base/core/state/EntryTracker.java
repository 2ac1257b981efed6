package app.base.core.state;

/** Remembers whether the user has opened the home's picker entry. */
public final class EntryTracker {
    public static final Companion Companion = new Companion();
    private static boolean opened;

    public static final class Companion {
        public void setOpened(boolean value) {
            opened = value;
        }

        public boolean isOpened() {
            return opened;
        }
    }
}
