package app.base.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when a view is clicked.
 */
public final class ViewClickHelper {
    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }
}
