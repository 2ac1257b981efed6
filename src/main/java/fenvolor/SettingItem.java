package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the settings screen.
 */
public class SettingItem extends LinearLayout {
    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
