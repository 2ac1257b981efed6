// Stand-in for a utility library's size helper under a renamed package (outside code): dp to px.
package li.eo.idoelf.idoelf;

import android.content.res.Resources;
import android.util.TypedValue;

public final class SizeHelper {
    private SizeHelper() {
    }

    /** dp2px. */
    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5F);
    }
}
