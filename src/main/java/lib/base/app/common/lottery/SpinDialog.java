/*
 * Shows a prize text, with mode formatted in and chosen by the rewarded flag, plus a close button
 * and optional "again" and "double" buttons. The constructor applies the mask first, so a set bit
 * overrides the matching argument. Every button dismisses the dialog before running its action.
 * onShow runs at the end of onCreate, after the buttons are bound.
 */
package lib.base.app.common.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.fenvolor.R;
import kotlin.jvm.functions.Function0;

/**
 * Shows a draw's prize. onShow runs when it shows and onClose when it is closed; "spin again"
 * and "double" are offered only when their actions are given. The mask gives Kotlin's
 * defaults: bit 3 rewarded = false, bits 4 to 7 no action.
 */
public final class SpinDialog extends Dialog {
    public final int mode;
    public final boolean rewarded;
    private final Function0<?> onShow;
    private final Function0<?> onClose;
    private final Function0<?> onAgain;
    private final Function0<?> onDouble;

    public SpinDialog(Activity activity, boolean cancelable, int mode, boolean rewarded, Function0<?> onShow,
                      Function0<?> onClose, Function0<?> onAgain, Function0<?> onDouble, int mask, Object marker) {
        super(activity);
        setCancelable(cancelable);
        this.mode = mode;
        // For example, mask 72 (8 | 64) makes rewarded false and drops onAgain, while onShow,
        // onClose and onDouble are kept. Bits 1, 2 and 4 and the marker are not read.
        this.rewarded = (mask & 8) == 0 && rewarded;
        this.onShow = (mask & 16) == 0 ? onShow : null;
        this.onClose = (mask & 32) == 0 ? onClose : null;
        this.onAgain = (mask & 64) == 0 ? onAgain : null;
        this.onDouble = (mask & 128) == 0 ? onDouble : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lottery_spin_dialog);
        ((TextView) findViewById(R.id.tv_prize)).setText(getContext().getString(
                rewarded ? R.string.lottery_prize_rewarded : R.string.lottery_prize, mode));
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            // Dismisses first, so the dialog is closed before onClose runs.
            dismiss();
            if (onClose != null) {
                onClose.invoke();
            }
        });
        bind(R.id.btn_again, onAgain);
        bind(R.id.btn_double, onDouble);
        if (onShow != null) {
            onShow.invoke();
        }
    }

    private void bind(int id, Function0<?> action) {
        View button = findViewById(id);
        // A button whose action is null is hidden.
        button.setVisibility(action != null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            // Dismisses before the action runs, matching the close button.
            dismiss();
            action.invoke();
        });
    }
}
