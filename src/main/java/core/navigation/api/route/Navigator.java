/*
 * Keeps a static map from route to activity class, filled by register and read by navigate, which
 * starts the activity from the held context.
 */
package core.navigation.api.route;

import android.content.Context;
import android.content.Intent;

import org.base.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

// Opens the screen registered for a route; a route with no screen does nothing.
public final class Navigator {
    public static final Map<String, Class<?>> ROUTES = new HashMap<>();

    private Navigator() {
    }

    public static void register(String route, Class<?> activity) {
        ROUTES.put(route, activity);
    }

    public static boolean navigate(String route) {
        Class<?> target = ROUTES.get(route);
        Context context = AppContextHolder.AppHolder.getContext();
        // An unknown route, or no held context, returns false without starting anything.
        if (target == null || context == null) {
            return false;
        }
        // NEW_TASK lets the activity start even when the held context is not an Activity.
        context.startActivity(new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
