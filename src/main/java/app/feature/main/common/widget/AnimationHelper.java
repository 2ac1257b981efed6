/*
 * Runs a 500 ms vertical slide on a view by setting its Y position from a float ValueAnimator,
 * then notifies an optional callback when the animation ends.
 */
package app.feature.main.common.widget;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationHelper {

  public static final AnimationHelper INSTANCE = new AnimationHelper();

  public static final void updateViewY(View view, ValueAnimator animator) {
    // animateSlide builds its animator with ofFloat, so the value here is a Float and the cast
    // holds.
    view.setY((Float) animator.getAnimatedValue());
  }

  // Slides the child vertically by its own height: in when fromRight is true, out otherwise.
  public final void animateSlide(boolean fromRight, View container, View child,
      EndCallback callback) {
    // A null child returns early, and in that case the callback is never called.
    if (child == null) {
      return;
    }
    // Example: for a child measured 200 px tall, sliding in animates Y from -200 to 0, and sliding
    // out animates it from 0 to -200.
    int distance = ViewSizeUtils.measureHeight(child);
    float startY = fromRight ? -distance : 0;
    float endY = fromRight ? 0 : -distance;
    ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
    animator.setDuration(500);
    animator.setRepeatCount(0);
    animator.addUpdateListener(animation -> updateViewY(child, animation));
    animator.addListener(new AnimationEndListener(callback));
    animator.start();
  }

  public interface EndCallback {
    public void onDone();
  }

}
