package core.ui.base.widget.dialog;

import androidx.activity.ComponentActivity;

// A dialog with its own lifecycle, owned by an activity (androidx.activity.ComponentDialog).
public class ComponentDialog extends androidx.activity.ComponentDialog {
    public ComponentDialog(ComponentActivity activity) {
        super(activity);
    }
}
