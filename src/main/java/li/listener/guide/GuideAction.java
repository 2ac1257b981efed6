package li.listener.guide;

import android.view.View;

/** Called when a guide bubble is closed without being followed. */
public interface GuideAction {
    void onAction(View guide);
}
