package app.camera.core.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the camera's menu views; hidePlaceholder leaves out the space before the items.
 */
public abstract class BaseMenuLayout extends FrameLayout {
    public boolean hidePlaceholder;

    public BaseMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
