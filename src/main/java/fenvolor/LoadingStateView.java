package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A loading cover over a screen: a spinner and a message; hidden until showLoading. */
public class LoadingStateView extends FrameLayout {
    private final TextView message;

    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setVisibility(GONE);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    public void showLoading(int messageId) {
        message.setText(messageId);
        setVisibility(VISIBLE);
    }

    /** What a tap on the cover does (load again). */
    public void setReloadOnclickListener(Runnable reload) {
        setOnClickListener(v -> reload.run());
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
