package app.camera.base.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the camera's side menu views.
 */
public abstract class BaseMenuLayout extends FrameLayout implements MenuCallback {
    public BaseMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: the screen has no settings entry, so its space is left out. */
    public abstract void setNoSetting(boolean noSetting);
}
