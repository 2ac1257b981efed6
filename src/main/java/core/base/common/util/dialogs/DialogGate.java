package core.base.common.util.dialogs;

import android.app.Activity;

/** Says whether an activity can still show a dialog. */
public final class DialogGate {
    public static final DialogGate INSTANCE = new DialogGate();

    public boolean canShow(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
