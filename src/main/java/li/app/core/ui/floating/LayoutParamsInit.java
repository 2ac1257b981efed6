package li.app.core.ui.floating;

import android.widget.FrameLayout;

import aooios.ojdo.efooe.idoelf;
import aooios.ojdo.ief.ii_2;

public final class LayoutParamsInit extends ii_2<FrameLayout.LayoutParams> implements idoelf<FrameLayout.LayoutParams> {

    public static final LayoutParamsInit instance = new LayoutParamsInit();

    @Override
    public final FrameLayout.LayoutParams invoke() {
        return new FrameLayout.LayoutParams(-2, -2);
    }

    public LayoutParamsInit() {
        super(0);
    }
}
