/*
 * Declares a face UI contract that shares the saveImage, isEmptyBitmap, bindLabel and analyze
 * signatures with FaceScanView. It adds showing a dialog through a FragmentManager with a Runnable
 * and click listener, opening a string in a Context, loading a File with three int arguments,
 * toggling visibility, and reading and writing an int state.
 */
package app.core.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.io.File;

import li.engine.sdk.analysis.model.AnalysisParams;

public interface FaceUi {
    String saveImage(Context context,Bitmap bitmap, boolean z);

    int getState();

    boolean showDialog(Activity activity, FragmentManager fragmentManager,boolean z, boolean z2, Runnable runnable, View.OnClickListener onClickListener);

    boolean isEmptyBitmap(Bitmap bitmap);

    void openLink(Context context, String str);

    void bindLabel(Context context,TextView textView);

    void loadFile(Context context,File file, int i, int i2, int i3);

    void setVisible(boolean z);

    void analyze(Context context,String str, String str2, AnalysisParams analysisParams, String str3);

    void setState(int i);
}
