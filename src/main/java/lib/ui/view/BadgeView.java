package lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A small mark over a list item (its background is the badge). */
public class BadgeView extends View {
    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
