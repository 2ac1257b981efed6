package com.widget.app.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

// Base of the app's plain dialogs: no title bar, owned by an activity.
public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
