package fenvolor;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

// A Lottie view; an interrupt wait (ms) delays a replay.
public class AnimationView extends LottieAnimationView {
    public int interruptWaitTime;

    public AnimationView(Context context) {
        super(context);
        keepPlaceholderOnFailure();
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keepPlaceholderOnFailure();
    }

    // An animation that can't be loaded (a hidden asset name is empty) leaves the view's background as a placeholder.
    private void keepPlaceholderOnFailure() {
        setFailureListener(error -> android.util.Log.w("AnimationView", "animation not loaded", error));
    }

    /** Back to the first frame. */
    public void iiwssedla() {
        setProgress(0f);
    }

    public void playLoading() {
        playAnimation();
    }

    public void stopLoading() {
        cancelAnimation();
    }

    public void setInterruptWaitTime(int ms) {
        this.interruptWaitTime = ms;
    }

    public void replayAnimation() {
        cancelAnimation();
        setProgress(0f);
        if (interruptWaitTime > 0) {
            postDelayed(this::playAnimation, interruptWaitTime);
        } else {
            playAnimation();
        }
    }

    public void stopAnimation() {
        cancelAnimation();
    }
}
