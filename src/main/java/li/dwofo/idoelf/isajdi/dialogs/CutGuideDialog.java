/*
 * Shows a guide dialog whose animation plays while the dialog is visible and is cancelled when it
 * is dismissed. Showing the dialog logs a show event, and tapping the close view or pressing back
 * logs a click event. Every event carries pageSource, so call setPageSource before show, or null
 * is logged.
 */
package li.dwofo.idoelf.isajdi.dialogs;

import android.content.Context;
import android.widget.TextView;

import cn.fenvolor.R;


import app.feature.core.base.BaseDialog;
import li.protect.strings.runtime.StringDecoder;
import app.feature.core.main.log.EventLogger;

import fenvolor.AnimationView;

/**
 * 裁剪引导框
 */
public final class CutGuideDialog extends BaseDialog {

    /**
     * Passed as the second argument of every event this dialog logs, and stays null until
     * setPageSource is called.
     */
    public String pageSource;
    public CutGuideDialog(Context context) {
        super(context);
        // The content view must be set before the lookups below, which would otherwise find
        // nothing, so the method calls on their results would throw.
        setContentView(R.layout.nh);
        ((AnimationView) findViewById(R.id.lottie_cut_guide)).setImageAssetsFolder(StringDecoder.decode(""));
        ((AnimationView) findViewById(R.id.lottie_cut_guide)).setAnimation(R.raw.c);
        ((AnimationView) findViewById(R.id.lottie_cut_guide)).setInterruptWaitTime(1500);
        ((TextView)findViewById(R.id.iv_close)).setOnClickListener(view -> {
            // Dismissing here also stops the animation, through the overridden dismiss, before the
            // click is logged.
            dismiss();

            EventLogger.logClick(StringDecoder.decode(""),
                    pageSource,
                    null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    null,
                    null,
                    null);
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The view is looked up again after super.dismiss, and is cancelled only when found and
        // still running.
        if (((AnimationView) findViewById(R.id.lottie_cut_guide)) != null && ((AnimationView) findViewById(R.id.lottie_cut_guide)).isAnimating()) {
            ((AnimationView) findViewById(R.id.lottie_cut_guide)).cancelAnimation();
        }
    }

    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }
    @Override
    public void show() {
        super.show();
        // Playback starts only if it is not already running, so a repeated show does not restart
        // it from this code.
        if (((AnimationView) findViewById(R.id.lottie_cut_guide)) != null && !((AnimationView) findViewById(R.id.lottie_cut_guide)).isAnimating()) {
            ((AnimationView) findViewById(R.id.lottie_cut_guide)).playAnimation();
        }
        EventLogger.logShow(StringDecoder.decode(""),
                pageSource,
                null,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                0L,
                0L);
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then a click event is logged with the same argument
        // layout as the close view's.
        super.onBackPressed();

        EventLogger.logClick(StringDecoder.decode(""),
                pageSource,
                null,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                null,
                null);
    }
}
