package li.app.main.feature.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import cn.fenvolor.R;

/** Tells the user why the app asks for the photo permission while the system asks. */
public final class PermissionDialog extends Dialog {
    public PermissionDialog(Activity activity) {
        super(activity);
        TextView text = new TextView(activity);
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.start_permission_reason);
        setContentView(text);
    }
}
