// Stand-in for the GroMore mediation adapter's media view (ad service): a plain FrameLayout.
package org.brilaria.mediation.gromore.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GromoreMediaLayout extends FrameLayout {
    public GromoreMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
