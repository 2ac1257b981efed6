/*
 * Builds its layout in code: the title, the message, then the negative and positive texts stacked
 * vertically, each tappable. Taps and any dismissal run the given callbacks with this dialog.
 */
package app.base.core.common.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

// A title, a message and two buttons; each button and the dismiss run their callback with the dialog.
public class ConfirmDialog extends AppCompatDialog {
    public final String title;
    public final String message;
    public final String negative;
    public final String positive;
    public final Function1<? super Dialog, ?> onNegative;
    public final Function1<? super Dialog, ?> onPositive;
    public final Function1<? super Dialog, ?> onDismissed;
    /**
     * Both button views are null until onCreate has built the layout.
     */
    public TextView negativeView;
    public TextView positiveView;

    public ConfirmDialog(Context context, String title, String message, String negative, String positive,
            Function1<? super Dialog, ?> onNegative, Function1<? super Dialog, ?> onPositive,
            Function1<? super Dialog, ?> onDismissed) {
        super(context);
        this.title = title;
        this.message = message;
        this.negative = negative;
        this.positive = positive;
        this.onNegative = onNegative;
        this.onPositive = onPositive;
        // Each callback is invoked without a null check, so all three must be non-null.
        this.onDismissed = onDismissed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text(title));
        root.addView(text(message));
        negativeView = text(negative);
        // A tap only runs the callback; the dialog stays open unless the callback dismisses it.
        negativeView.setOnClickListener(v -> onNegative.invoke(this));
        root.addView(negativeView);
        positiveView = text(positive);
        positiveView.setOnClickListener(v -> onPositive.invoke(this));
        root.addView(positiveView);
        setContentView(root);
        // Runs on every dismissal, including one a button callback causes, so onDismissed then
        // follows onNegative or onPositive.
        setOnDismissListener(d -> onDismissed.invoke(this));
    }

    /**
     * setPadding takes pixels, so the 24 gives a different on-screen size at each density.
     */
    public final TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
