// Stand-in for the account SDK's toast helper (outside code): a plain toast.
package lib.account.sdk.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
