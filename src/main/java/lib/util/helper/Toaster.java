package lib.util.helper;

import android.widget.Toast;

import org.base.AppContextHolder;

/** Shows a short toast from a string resource. */
public final class Toaster {
    private Toaster() {
    }

    public static void show(int resId) {
        Toast.makeText(AppContextHolder.AppHolder.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
