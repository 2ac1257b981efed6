package app.base.nav;

import kotlin.jvm.functions.Function0;

/** The camera panels' name for the editor's panel router ({@link app.base.router.Router}). */
public final class Router {
    private Router() {
    }

    /** Slides the panel down, then runs onClosed. */
    public static void closePanel(android.view.View root, Function0<?> onClosed) {
        app.base.router.Router.close(root, onClosed == null ? null : onClosed::invoke);
    }

    /** Slides the panel down. */
    public static void hidePanel(android.view.View root) {
        app.base.router.Router.close(root, null);
    }
}
