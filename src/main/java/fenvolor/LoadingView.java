package fenvolor;

import android.content.Context;
import android.util.AttributeSet;

/** The same loading cover as LoadingStateView, under the names the preview calls. */
public class LoadingView extends LoadingStateView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showMessage(int messageId) {
        showLoading(messageId);
    }

    public void hide() {
        dismiss();
    }
}
