package app.core.base.common.picker.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.picker.lib.core.host.PickerDelegate;

/** The picker page's delegate: the picked photo goes back to the caller, and the page closes. */
public final class PickerDelegateImpl implements PickerDelegate {
    @Override
    public void onPicked(Activity activity, Uri uri) {
        activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));
        activity.finish();
    }
}
