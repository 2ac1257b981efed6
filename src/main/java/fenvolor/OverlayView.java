package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain cover laid over the camera preview while it changes.
 */
public class OverlayView extends View {
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
