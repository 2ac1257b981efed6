package app.base.router;

import android.view.View;

/** Opens a panel's view by sliding it up from the bottom, closes it by sliding it back down. */
public final class Router {
    public static final long DURATION_MS = 200L;

    private Router() {
    }

    public static void open(View root) {
        if (root == null) {
            return;
        }
        root.setVisibility(View.VISIBLE);
        root.setTranslationY(root.getHeight());
        root.animate().translationY(0f).setDuration(DURATION_MS).start();
    }

    public static void close(View root, Runnable onClosed) {
        if (root == null) {
            if (onClosed != null) {
                onClosed.run();
            }
            return;
        }
        root.animate().translationY(root.getHeight()).setDuration(DURATION_MS).withEndAction(() -> {
            root.setVisibility(View.GONE);
            if (onClosed != null) {
                onClosed.run();
            }
        }).start();
    }
}
