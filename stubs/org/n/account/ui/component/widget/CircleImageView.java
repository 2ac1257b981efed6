// Stand-in for the account SDK's round image view (outside code): a plain ImageView.
package org.n.account.ui.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
