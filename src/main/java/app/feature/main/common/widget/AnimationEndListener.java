/*
 * Turns an Animator end event into a call to an AnimationHelper.EndCallback, so that animateSlide
 * can report when it finishes; a null callback turns the end event into a no-op.
 */
package app.feature.main.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHelper.EndCallback callback;

    public AnimationEndListener(AnimationHelper.EndCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end event is overridden; start, cancel and repeat keep the adapter's empty
        // defaults.
        super.onAnimationEnd(animation);
        AnimationHelper.EndCallback callback = this.callback;
        if (callback != null) {
            callback.onDone();
        }
    }
}
