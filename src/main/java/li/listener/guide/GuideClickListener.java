package li.listener.guide;

import android.view.View;

/** Called when the user taps a guide bubble. */
public interface GuideClickListener {
    void onClick(View guide);
}
