/*
 * Declares the operations a face-scan screen offers: saving and checking bitmaps, running analysis
 * with AnalysisParams, binding a label to a TextView, showing a page, looking up ScanInfo entries
 * by string, and reporting text, code and status.
 */
package app.core.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import li.engine.sdk.analysis.model.AnalysisParams;

public interface FaceScanView {
    String saveImage(Context context,Bitmap bitmap, boolean z);

    int getCode();

    boolean isEmptyBitmap(Bitmap bitmap);

    void analyze(Context context,String str, String str2, AnalysisParams analysisParams, String str3);

    void bindLabel(Context context,TextView textView);

    void showPage(Activity activity,int i, boolean z);

    ScanInfo lookupEntry(String str);

    String getText(boolean z);

    int getStatus();
}
