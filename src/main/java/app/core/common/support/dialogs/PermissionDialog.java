/*
 * Builds a dialog with an icon, a message and two buttons, and tells a listener which button was
 * tapped. The setters only store values, and onCreate reads them when the dialog is first built,
 * so setListener, setMessage and setIcon belong before show. Each button closes the dialog before
 * it calls back.
 */
package app.core.common.support.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenvolor.R;

/** Asks for a permission: an icon, a message, and confirm and cancel buttons that close it. */
public final class PermissionDialog extends Dialog {
    private Listener listener;
    private int messageId;
    private int iconId;

    public PermissionDialog(Activity activity) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMessage(int messageId) {
        this.messageId = messageId;
    }

    public void setIcon(int iconId) {
        this.iconId = iconId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        ((ImageView) findViewById(R.id.iv_permission_icon)).setImageResource(iconId);
        ((TextView) findViewById(R.id.tv_permission_message)).setText(messageId);
        // Dismissing first means the dialog closes even with no listener set. With a null
        // listener, a tap only closes the dialog.
        findViewById(R.id.tv_permission_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_permission_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
