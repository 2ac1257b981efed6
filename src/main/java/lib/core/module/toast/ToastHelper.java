package lib.core.module.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** A toast in the app's own layout: the text goes into the layout's first TextView. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text, int layoutRes) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setText(text);
            toast.setView(view);
        }
        toast.show();
    }
}
