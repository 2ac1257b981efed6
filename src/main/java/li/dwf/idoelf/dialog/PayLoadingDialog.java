/*
 * Modal payment loading dialog with its own layout, centered and sized to its content. Back,
 * outside touches and cancel are all disabled, so only code can close it.
 */
package li.dwf.idoelf.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import util.lang.check.ValueUtils;

import cn.fenvolor.R;
import li.protect.strings.runtime.StringDecoder;

public final class PayLoadingDialog extends com.widget.app.dialog.base.BaseDialog {
    public PayLoadingDialog(Activity activity) {
        super(activity);
        ValueUtils.checkNotNullParameter(activity, StringDecoder.decode(""));
    }

    /**
     * An empty body keeps the back key from dismissing the dialog.
     */
    @Override // android.app.Dialog
    public void onBackPressed() {
    }

    @Override // com.widget.app.dialog.base.BaseDialog, android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cm_vip_pay_loading_dialog_layout);
        Window window = getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER, which centers the window on both axes.
            window.setGravity(17);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        if (attributes != null) {
            // -2 is WRAP_CONTENT for both dimensions, so the window shrinks to the layout.
            attributes.width = -2;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // Writing the attributes back is what applies the new size.
            window3.setAttributes(attributes);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
