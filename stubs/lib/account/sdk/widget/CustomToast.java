// Stand-in for the account SDK's styled toast (outside code): a plain toast.
package lib.account.sdk.widget;

import android.content.Context;
import android.widget.Toast;

public final class CustomToast {
    private CustomToast() {
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
