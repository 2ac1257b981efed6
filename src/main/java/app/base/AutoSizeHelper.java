package app.base;

import android.util.DisplayMetrics;

import androidx.viewbinding.ViewBinding;

/** Scales a page's density so that the screen is 360 dp wide, as the design assumes. */
public final class AutoSizeHelper {
    public static final float DESIGN_WIDTH_DP = 360.0F;

    private AutoSizeHelper() {
    }

    public static void adapt(ViewBinding binding) {
        DisplayMetrics metrics = binding.getRoot().getResources().getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        float fontScale = metrics.density == 0 ? 1.0F : metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
