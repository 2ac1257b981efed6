/*
 * Builds its layout in code on first creation: an optional icon, then the title and the text,
 * stacked vertically. A tap anywhere on that layout reports a click and then closes the dialog.
 * Showing reports onShow and then visible, and any close reports hidden. Each handler reads the
 * listener field only when it fires, so the listener can be set or replaced up to that moment;
 * with none set, the dialog still shows and closes.
 */
package lib.ui.kit.feature.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// A prompt with an icon, a title and a text; tells its listener when it shows, is clicked or hides.
public class PopupDialog extends Dialog {
    public final String title;
    public final String text;
    public final int iconRes;
    public PopupListener listener;

    public PopupDialog(Activity activity, String title, String text, int iconRes) {
        super(activity);
        this.title = title;
        this.text = text;
        this.iconRes = iconRes;
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // An iconRes of 0 means no icon, so no ImageView is added.
        if (iconRes != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconRes);
            root.addView(icon);
        }
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        root.addView(titleView);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        root.addView(textView);
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
            // dismiss comes after the click callback, so the dismiss listener's
            // onVisibilityChanged(false) always follows onClick.
            dismiss();
        });
        setContentView(root);
        setOnShowListener(d -> {
            if (listener != null) {
                listener.onShow();
                listener.onVisibilityChanged(true);
            }
        });
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onVisibilityChanged(false);
            }
        });
    }

    public interface PopupListener {
        void onShow();

        void onClick();

        void onVisibilityChanged(boolean visible);
    }
}
