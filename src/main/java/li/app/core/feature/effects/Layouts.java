package li.app.core.feature.effects;

import cn.fenvolor.R;

/** The layouts of the effects pages. */
public final class Layouts {
    public static final int fragment_tricks_select = R.layout.fragment_tricks_select;

    private Layouts() {
    }
}
