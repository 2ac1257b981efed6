/*
 * Shows the rewarded-ad exit dialog with an optional title and two buttons, each running its
 * optional action and then dismissing. The mask constructor resolves defaulted arguments and
 * delegates to the main constructor.
 */
package app.feature.core.main.exit;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import app.feature.core.base.BaseDialog;
import cn.fenvolor.R;

/**
 * The dialog after a rewarded ad: "exit" runs the positive action, "continue" the negative one;
 * both close it.
 */
public final class ExitDialog extends BaseDialog {
    public final int type;

    public ExitDialog(Context context, boolean cancelable, int type, boolean showClose,
            Function0<?> onPositive, Function0<?> onNegative, String title, String message) {
        super(context);
        this.type = type;
        setContentView(R.layout.start_ad_exit_dialog);
        setCancelable(cancelable);
        // A null title leaves the layout's own title text in place.
        if (title != null) {
            ((TextView) findViewById(R.id.ad_exit_title)).setText(title);
        }
        findViewById(R.id.ad_exit_positive).setOnClickListener(v -> {
            if (onPositive != null) {
                onPositive.invoke();
            }
            // Dismissal follows the action whether or not an action was given.
            dismiss();
        });
        findViewById(R.id.ad_exit_negative).setOnClickListener(v -> {
            if (onNegative != null) {
                onNegative.invoke();
            }
            dismiss();
        });
    }

    // Each set bit of the mask makes the matching argument take its default.
    public ExitDialog(Context context, boolean cancelable, int type, boolean showClose, Function0<?> onPositive,
            Function0<?> onNegative, String title, String message, int mask, Object marker) {
        // Bit 2 makes cancelable false, bit 4 type 0, bit 8 showClose false, and bits 16 to 128
        // null the two actions, title and message; e.g. mask 6 gives cancelable false and type 0
        // while the other arguments pass through unchanged.
        this(context, (mask & 2) == 0 && cancelable, (mask & 4) != 0 ? 0 : type, (mask & 8) == 0 && showClose,
                (mask & 16) != 0 ? null : onPositive, (mask & 32) != 0 ? null : onNegative,
                (mask & 64) != 0 ? null : title, (mask & 128) != 0 ? null : message);
    }
}
