package core.common.base.lib.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.ComponentActivity;

// A plain dialog that keeps the host covered while the consent prompt is on screen.
public class MainDialog extends Dialog {
    public MainDialog(ComponentActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
