/*
 * Opens an item's URL through a view intent from the given activity.
 */
package common.app.core.module.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens a finished import's result page. */
public final class ItemLoader {
    private ItemLoader() {
    }

    public static void open(Activity activity, PageItem item) {
        // If no installed app handles the parsed URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
    }
}
