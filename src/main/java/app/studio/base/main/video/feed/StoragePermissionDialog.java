/*
 * The constructor keeps the two texts and two actions; onCreate fills the layout's two text views,
 * wires the button's click and sets a cancel listener. Accepting and declining exclude each other,
 * because the click path closes the dialog with dismiss, which does not count as a cancel.
 */
package app.studio.base.main.video.feed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import cn.fenvolor.R;

import com.widget.app.dialog.base.BaseDialog;

/** Asks before the storage permission is requested: its button accepts, closing it (back) declines. */
public final class StoragePermissionDialog extends BaseDialog {
    public final String title;
    public final String message;
    public final Function0<Unit> onAccept;
    public final Function0<Unit> onDecline;

    public StoragePermissionDialog(Activity activity, String title, String message,
                                   Function0<Unit> onAccept, Function0<Unit> onDecline) {
        super(activity);
        this.title = title;
        this.message = message;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.jc)).setText(message);
        findViewById(R.id.tf).setOnClickListener(v -> {
            // Dismissing before onAccept runs closes the dialog first, and since dismiss does not
            // fire the cancel listener, accepting never also runs onDecline.
            dismiss();
            onAccept.invoke();
        });
        // Fires on back or on cancel(), not on dismiss, so onDecline runs only when the dialog is
        // left without accepting.
        setOnCancelListener(dialog -> onDecline.invoke());
    }
}
