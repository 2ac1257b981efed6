package app.ui.main.result;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import cn.fenvolor.R;

/** Leaving the result page: asks first while an unsaved result is shown; sizes the loading area. */
public final class ExitHelper {
    public static final ExitHelper INSTANCE = new ExitHelper();

    private ExitHelper() {
    }

    /**
     * Returns false when the page may close at once (auto-finish or forced exit); else shows the
     * question (save the result, or leave) and returns true.
     */
    public final boolean showExitDialog(Activity activity, FragmentManager fragmentManager, boolean autoFinish, boolean forceExit, Runnable onLeave, View.OnClickListener onSave) {
        if (autoFinish || forceExit || activity == null || activity.isFinishing()) {
            return false;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.result_exit_message)
                .setNegativeButton(R.string.result_exit_leave, (d, which) -> onLeave.run())
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.result_exit_save), (d, which) -> onSave.onClick(dialog.getButton(which)));
        dialog.show();
        return true;
    }

    /** The loading area's height: the screen's width, or three quarters of it when an ad sits below. */
    public final int computeImageHeight(Context context, boolean noCamera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return noCamera ? metrics.widthPixels : metrics.widthPixels * 3 / 4;
    }
}
