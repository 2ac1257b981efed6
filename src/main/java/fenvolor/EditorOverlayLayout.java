package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The editor's overlay bar; while it shows, Back closes it first. */
public class EditorOverlayLayout extends FrameLayout {
    public EditorOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
