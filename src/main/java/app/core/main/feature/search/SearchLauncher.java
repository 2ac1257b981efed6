/*
 * Starts the system web search for the first word in the list.
 */
package app.core.main.feature.search;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;

import java.util.List;

/** Opens a search for the first of the given words (the system's web search). */
public final class SearchLauncher {
    private SearchLauncher() {
    }

    public static void launch(Activity activity, String tab, String from, String hint, List<String> words, boolean clear) {
        // A null activity or an empty list starts nothing.
        if (activity == null || words == null || words.isEmpty()) {
            return;
        }
        Intent search = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, words.get(0));
        // resolveActivity gives null when no app handles web search. Calling startActivity anyway
        // would throw ActivityNotFoundException.
        if (search.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(search);
        }
    }
}
