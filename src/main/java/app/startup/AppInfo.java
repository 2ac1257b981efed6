/*
 * One shared instance, reached through Companion.getInstance(), appends each tracked fragment's
 * class name to a list and keeps repeats.
 */
package app.startup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Records the pages (fragments) the user has seen, in order. */
public final class AppInfo {
    public static final Holder Companion = new Holder();
    private static final AppInfo INSTANCE = new AppInfo();

    private final List<String> trackedPages = new ArrayList<>();

    public void trackFragment(Fragment fragment) {
        trackedPages.add(fragment.getClass().getName());
    }

    public List<String> getTrackedPages() {
        // Returns the live list, not a copy, so pages tracked later show up in it.
        return trackedPages;
    }

    public static final class Holder {
        public AppInfo getInstance() {
            return INSTANCE;
        }
    }
}
