/*
 * Tints a view and then every view beneath it, recursing through each ViewGroup's children in
 * index order, so nested icons at any depth get the same colour.
 */
package app.camera.base.ui.menu;

import android.view.View;
import android.view.ViewGroup;

import app.widget.core.base.view.util.ViewUtils;

/**
 * Tints every icon of a menu view.
 */
public final class MenuTintable {
    public static void applyTint(View view, int color) {
        ViewUtils.tint(view, color);
        // Views that are not groups end the recursion here.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTint(group.getChildAt(i), color);
            }
        }
    }
}
