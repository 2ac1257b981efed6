package li.core.app.common.ui.capture.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import li.app.core.feature.AppContext;
import li.listener.guide.GuideAction;
import li.listener.guide.GuideClickListener;

/**
 * The editor's guide bubbles. Each guide is a bit (1, 16, 256, 4096 ...); the bits of the guides
 * already shown are kept in preferences, so each guide shows once. One bubble shows at a time.
 */
public final class GuideController {
    public static PopupWindow current;

    private GuideController() {
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("editor_guides", Context.MODE_PRIVATE);
    }

    /** The guides already shown, as a mask of their bits. */
    public static int getPending() {
        return prefs().getInt("shown", 0);
    }

    public static boolean shouldShow(int guide) {
        return (getPending() & guide) == 0;
    }

    public static void clear(int guide) {
        prefs().edit().putInt("shown", getPending() & ~guide).apply();
    }

    public static boolean isShowing() {
        return current != null && current.isShowing();
    }

    public static void hide() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    /** Shows the guide's bubble under the anchor, shifted up by the offset, and marks it shown. */
    public static void show(Context context, View anchor, GuideClickListener click, GuideAction cancel, int guide, int offset) {
        hide();
        prefs().edit().putInt("shown", getPending() | guide).apply();
        LinearLayout bubble = new LinearLayout(context);
        bubble.setBackgroundColor(0xFF323232);
        TextView text = new TextView(context);
        text.setId(cn.fenvolor.R.id.guide_text);
        text.setText(cn.fenvolor.R.string.guide_tip);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(24, 16, 24, 16);
        TextView close = new TextView(context);
        close.setId(cn.fenvolor.R.id.guide_close);
        close.setText("×");
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(16, 16, 24, 16);
        bubble.addView(text);
        bubble.addView(close);
        PopupWindow popup = new PopupWindow(bubble, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setOnClickListener(v -> {
            hide();
            if (click != null) {
                click.onClick(v);
            }
        });
        close.setOnClickListener(v -> {
            hide();
            if (cancel != null) {
                cancel.onAction(v);
            }
        });
        current = popup;
        popup.showAsDropDown(anchor, 0, -offset);
    }
}
