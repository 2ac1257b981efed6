package li.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

// A plain dialog without a title bar.
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
