/*
 * Converts dp values to whole pixels for a context's display.
 */
package app.camera.util;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import li.protect.strings.runtime.StringDecoder;

/**
 * 维度转换管理
 */
public final class DimensionConverter {

    public static final DimensionConverter Instance = new DimensionConverter();


    /**
     * dp转换为px
     *
     * @param context 上下文
     * @param dp 值
     * @return  转换后的px值
     */
    public final int dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        // Multiplies by the display density and truncates: at density 1.5, 3 dp gives 4.5, which
        // is returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
