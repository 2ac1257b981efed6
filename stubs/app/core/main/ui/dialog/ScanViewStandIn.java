// Stand-in for the effect engine's scan view (outside engine that can't be had): saves bitmaps as PNG files
// in the cache, accepts any non-empty bitmap, and keeps the last result it was asked to show.
package app.core.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import li.engine.sdk.analysis.model.AnalysisParams;

public class ScanViewStandIn implements FaceScanView {
    public String shownResult;
    public String shownSource;
    public AnalysisParams shownParams;

    @Override
    public String saveImage(Context context, Bitmap bitmap, boolean z) {
        File out = new File(context.getCacheDir(), "scan_" + System.nanoTime() + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getCode() {
        return 0;
    }

    // The caller reads true as "unusable image" (error -1002).
    @Override
    public boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    @Override
    public void analyze(Context context, String str, String str2, AnalysisParams analysisParams, String str3) {
        shownResult = str;
        shownSource = str2;
        shownParams = analysisParams;
    }

    @Override
    public void bindLabel(Context context, TextView textView) {
    }

    @Override
    public void showPage(Activity activity, int i, boolean z) {
    }

    @Override
    public ScanInfo lookupEntry(String str) {
        return null;
    }

    @Override
    public String getText(boolean z) {
        return "";
    }

    @Override
    public int getStatus() {
        return 0;
    }
}
