/*
 * Rounds the layout's corners through an outline provider plus clipToOutline, so its children are
 * clipped too.
 */
package c.x.r;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/** A RelativeLayout clipped to rounded corners (12dp). */
public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels; at density 3 the radius is 36 px.
        float radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the view's size each time the outline is asked for, so the rounding follows
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
