/*
 * Creates the wrap-content FrameLayout.LayoutParams that a FloatWindow keeps for its view;
 * updatePosition later writes the left and top margins into this one object.
 */
package li.app.core.ui.floating;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutParamsInit extends Lambda<FrameLayout.LayoutParams> implements Function0<FrameLayout.LayoutParams> {

    public static final LayoutParamsInit instance = new LayoutParamsInit();

    @Override
    public final FrameLayout.LayoutParams invoke() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public LayoutParamsInit() {
        super(0);
    }
}
