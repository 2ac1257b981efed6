// Stand-in for the account SDK's loading dialog (outside code): a plain dialog with its message.
package lib.account.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        message = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
