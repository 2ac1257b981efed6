package li.dwofo.idoelf.dlioefafw;

import android.content.Context;
import android.widget.Toast;

// Short toasts of a text or a string resource.
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
