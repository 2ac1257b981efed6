/*
 * Gathers the detect screens' string resource ids under one class for code that reads them by id.
 */
package app.studio.main.feature.detect;

import cn.fenvolor.R;

/** The detect screens' string resources. */
public final class Strings {
    public static final int detect_failed = R.string.detect_failed;
    public static final int transfer_desc = R.string.transfer_desc;

    private Strings() {
    }
}
