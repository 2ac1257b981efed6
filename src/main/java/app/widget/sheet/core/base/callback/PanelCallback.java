package app.widget.sheet.core.base.callback;

import android.view.View;

/** What a panel tells its sheet: its height within the content view, and a click on a paid material. */
public interface PanelCallback {
    int getPanelHeight(View contentView);

    void onPayMaterialClick(String url, View view);
}
