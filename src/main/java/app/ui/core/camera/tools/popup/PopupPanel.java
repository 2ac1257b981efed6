package app.ui.core.camera.tools.popup;

import android.widget.PopupWindow;

/** A popup shown over the result page. */
public class PopupPanel extends PopupWindow {
}
