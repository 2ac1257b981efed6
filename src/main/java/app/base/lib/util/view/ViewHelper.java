package app.base.lib.util.view;

import android.view.View;
import android.widget.ImageView;

/** Shows the effect animation view once its engine is ready. */
public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    private ViewHelper() {
    }

    public final void apply(ImageView view) {
        view.setVisibility(View.VISIBLE);
    }
}
