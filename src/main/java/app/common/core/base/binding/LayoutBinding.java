/*
 * Inflates the login bar layout and keeps its root and text view together.
 */
package app.common.core.base.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.fenvolor.R;

// View binding of the "log in to save" bar.
public final class LayoutBinding {
    public final View root;
    public final TextView text;

    private LayoutBinding(View root) {
        this.root = root;
        this.text = root.findViewById(R.id.login_bar_text);
    }

    public static LayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the XML root are dropped until the view
        // gets params from the parent it is added to.
        return new LayoutBinding(inflater.inflate(R.layout.login_bar, null, false));
    }

    public View getRoot() {
        return root;
    }
}
