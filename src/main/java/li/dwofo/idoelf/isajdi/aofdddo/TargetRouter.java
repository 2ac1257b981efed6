/*
 * Callers fill the shared static map with target keys. open looks up the key, starts that activity
 * from the given one, and returns whether anything was started.
 */
package li.dwofo.idoelf.isajdi.aofdddo;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

// Opens the page registered for a target; an unknown target opens nothing.
public final class TargetRouter {
    public static final Map<String, Class<? extends Activity>> TARGETS = new HashMap<>();

    private TargetRouter() {
    }

    public static boolean open(Activity activity, String target) {
        Class<? extends Activity> page = TARGETS.get(target);
        if (page == null) {
            return false;
        }
        activity.startActivity(new Intent(activity, page));
        return true;
    }
}
