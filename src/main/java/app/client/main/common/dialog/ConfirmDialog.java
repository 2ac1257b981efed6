/*
 * Builds its own vertical layout in code rather than from a resource: an image, a message, then OK
 * and Cancel buttons with the platform's stock labels. Each button calls dismiss before it tells
 * the listener. The views are public and final, so callers can adjust them after construction. The
 * listener can be set or replaced at any time before a tap.
 */
package app.client.main.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks the user to confirm: an image, a message and confirm/cancel buttons that tell the listener and close. */
public class ConfirmDialog extends Dialog {
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * This can stay null: both click handlers check for it, so a dialog without a listener just
     * closes.
     */
    public ConfirmListener listener;
    public final ImageView image;
    public final TextView message;
    public final Button confirm;
    public final Button cancel;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        root.setPadding(32, 32, 32, 32);
        image = new ImageView(context);
        message = new TextView(context);
        message.setTextColor(Color.BLACK);
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        root.addView(image);
        root.addView(message);
        root.addView(confirm);
        root.addView(cancel);
        setContentView(root);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a string resource id; to set plain text, callers go through the public message field.
     */
    public void setMessage(int resId) {
        message.setText(resId);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }
}
