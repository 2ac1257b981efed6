/*
 * Copies the app's R view ids into package-private constants for this package's classes.
 */
package app.startup;

import cn.fenvolor.R;

/** View ids of the start module. */
final class IdResources {
    static final int titleView = R.id.titleView;
    static final int titleView2 = R.id.titleView2;
    static final int content = R.id.content;
    static final int btn_disagree = R.id.btn_disagree;
    static final int btn_agree = R.id.btn_agree;
}
