/*
 * A blocking loading dialog whose progress is driven by time, not by real work: a linear animator
 * counts 0 to 99 over 8 seconds and writes each value to a text view and a progress bar.
 * completeProgress stops the animator and shows 100, and dismiss also stops it. Back must be
 * pressed twice within the interval to close the dialog. show makes the window unfocusable while
 * it is shown and the immersive flags are applied, then restores focusability.
 */
package li.app.core.feature.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fenvolor.R;

import li.app.core.dialog.BaseDialog;
import li.protect.strings.runtime.StringDecoder;
import li.library.base.view.tips.TipsToast;

public final class LoadingDialog extends BaseDialog {
    public ValueAnimator progressAnimator;
    public long lastBackPressTime;
    /**
     * Milliseconds allowed between two back presses for the second one to dismiss.
     */
    public final int backPressInterval;

    static {
        StringDecoder.decode("");
    }

    public LoadingDialog(Context context) {
        super(context);
        backPressInterval = 2000; // 双击退出间隔时间(毫秒)
        setContentView(R.layout.fh);

        // Stops at 99, so 100 only ever appears through completeProgress.
        ValueAnimator animator = ValueAnimator.ofInt(0, 99);
        animator.setDuration(8000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((animation) -> {
            onProgressTick(this, animation);
        });
        this.progressAnimator = animator;
        // Started here and started again in show().
        animator.start();
    }

    /**
     * The animated value is an Integer from ofInt, so its string form always parses.
     */
    public static final void onProgressTick(LoadingDialog dialog, ValueAnimator animator) {
        dialog.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            // Cancelling stops further update callbacks writing into a dismissed dialog.
            animator.cancel();
        }

    }

    public final void completeProgress() {
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            // Cancelled first so a late animator tick cannot overwrite the 100 written next.
            animator.cancel();
        }

        this.setProgress(100);
    }

    public final void applyImmersiveMode(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(5894);
        }

    }

    /**
     * Either view may be missing from the layout; each one is updated only if found.
     */
    public final void setProgress(int progress) {
        TextView textView = (TextView) this.findViewById(com.filter.camera.lite.R.id.tv_process);
        if (textView != null) {
            textView.setText(progress + StringDecoder.decode(""));
        }

        ProgressBar progressBar = (ProgressBar) this.findViewById(com.filter.camera.lite.R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t shows the tip; another at t+1500 dismisses; one at t+2500 would
        // instead show the tip again and reset the timer.
        if (currentTime - this.lastBackPressTime > (long) this.backPressInterval) {
            TipsToast.show(getContext(), StringDecoder.decode(""));
            this.lastBackPressTime = currentTime;
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        // 显示期间暂时设为不可获取焦点，避免弹出时退出沉浸模式
        Window window = this.getWindow();
        if (window != null) {
            window.setFlags(8, 8);
        }

        super.show();
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.start();
        }

        // The window is fetched again after super.show(), where the decor view exists.
        window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                this.applyImmersiveMode(decorView);
            }
        }

        window = this.getWindow();
        if (window != null) {
            // Focusability is restored only after the immersive flags are on the decor view.
            window.clearFlags(8);
        }

    }
}
