/*
 * Gives a view a rounded outline that covers its full bounds.
 */
package fenvolor;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

// A rounded-rectangle outline, 8 dp at the corners.
public class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        // Converts dp to pixels: at a density of 3, 8 dp gives a 24 px radius.
        float radius = 8 * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
