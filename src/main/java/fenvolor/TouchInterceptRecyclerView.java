/*
 * A RecyclerView that intercepts a move only along an axis its layout manager can scroll, so
 * gestures along the other axis stay with child views. The down point is stored for that
 * comparison. While forceTouchUp is set, a down is handed to the base class as an up. Any
 * exception from the base intercept is swallowed and yields false.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.merchant.module.store.dialogs.RecyclerScrollListener;

public final class TouchInterceptRecyclerView extends RecyclerView {
   public float lastTouchX;
   public float lastTouchY;
   public boolean forceTouchUp;

   public static final void setForceTouchUp(TouchInterceptRecyclerView view, boolean forceTouchUp) {
      view.forceTouchUp = forceTouchUp;
   }

   public TouchInterceptRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.addOnScrollListener((OnScrollListener)(new RecyclerScrollListener(this)));
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      LayoutManager manager = this.getLayoutManager();
      boolean result = false;
      // Without a layout manager there is no axis check, so the base class decides.
      if (manager == null) {
         try {
            return super.onInterceptTouchEvent(ev);
         } catch (Exception e) {
            return false;
         }
      }

      boolean intercept = true;
      switch(ev.getActionMasked()) {
         // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
         case 0:
            this.lastTouchX = ev.getX();
            this.lastTouchY = ev.getY();
            // While flagged, a new touch-down is handed to RecyclerView as an up event.
            if (this.forceTouchUp) {
               MotionEvent upEvent = MotionEvent.obtain(ev);
               upEvent.setAction(1);

               try {
                  result = super.onInterceptTouchEvent(upEvent);
               } catch (Exception e) {
               }

               return result;
            }
            break;
         case 2:
            // Only intercept moves along an axis the layout manager can scroll.
            float distanceX = Math.abs(ev.getX() - this.lastTouchX);
            float distanceY = Math.abs(ev.getY() - this.lastTouchY);
            // E.g. dx 5, dy 20 checks canScrollVertically; equal distances check the horizontal
            // axis.
            intercept = distanceY > distanceX ? manager.canScrollVertically() : manager.canScrollHorizontally();
            break;
         default:
            break;
      }

      // Actions other than down and move leave intercept true and reach the base class unchanged.
      if (intercept) {
         try {
            result = super.onInterceptTouchEvent(ev);
         } catch (Exception e) {
         }
      }

      return result;
   }
}
