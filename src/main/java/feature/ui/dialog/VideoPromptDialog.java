/*
 * A non-cancelable, centered dialog that loops a video from the app's package and offers a panel
 * that starts a consent flow. Tapping the panel, at most once per clickIntervalMs, logs an event
 * and calls showConsentDialog. That method shows MainDialog and hands ConsentManager five
 * callbacks that dismiss, navigate, cancel or record agreement in a shared flag. The close button
 * and the back key log an event, store a boolean preference and dismiss. dismiss also hides the
 * DialogWrapper and MainDialog, and both are created lazily on first access.
 */
package feature.ui.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;

import appbase.context.holder.AppContextHolder;

import cn.fenvolor.R;

import com.filter.camera.common.pref.CommonSharedPrefs;

import li.protect.strings.runtime.StringDecoder;
import core.common.base.lib.analytics.EventLogger;
import core.common.base.lib.widget.dialog.MainDialog;
import core.consent.sdk.api.impl.manager.ConsentManager;
import core.navigation.api.route.Navigator;
import core.ui.base.widget.dialog.ComponentDialog;

import fenvolor.VideoSurface;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

import support.scope.DialogHelper;
import support.scope.DialogWrapper;

public final class VideoPromptDialog extends ComponentDialog {
    /**
     * Static, so one switch covers every instance; it is read through isDebug here and in
     * ConsentCallback to gate the Log.e calls.
     */
    public static boolean debugLogging;
    /**
     * Starts at 0, so the first panel tap always passes the interval check.
     */
    public long lastClickTime = 0;
    public VideoSurface videoView;
    public final ComponentActivity activity;
    public final Lazy wrapperLazy = LazyKt.lazy(DialogProvider.INSTANCE);
    /**
     * Both lazies are read in dismiss(), so closing a dialog whose MainDialog was never shown
     * still creates one just to dismiss it.
     */
    public final Lazy dialogLazy = LazyKt.lazy(new MainDialogFactory());
    public final long clickIntervalMs = 1000;

    static {
        StringDecoder.decode("");
    }

    // Builds the main dialog for the host activity on first use.
    private final class MainDialogFactory extends Lambda<MainDialog> implements Function0<MainDialog> {
        public MainDialogFactory() {
            super(0);
        }

        @Override
        public final MainDialog invoke() {
            // Built from the host activity passed to the constructor rather than from the dialog's
            // own context.
            return new MainDialog(VideoPromptDialog.getHostActivity(VideoPromptDialog.this));
        }
    }

    public final MainDialog getMainDialog() {
        return (MainDialog) this.dialogLazy.getValue();
    }

    public VideoPromptDialog(ComponentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public static boolean isDebug() {
        return debugLogging;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe);
        Window window = getWindow();
        if (window != null) {
            // 17 equals Gravity.CENTER.
            window.setGravity(17);
        }
        Window layoutWindow = getWindow();
        if (layoutWindow != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutWindow.setLayout(-1, -2);
        }
        // Default cancelling by outside taps or the back key is off, so the dialog closes through
        // the close button, the overridden onBackPressed or the consent callbacks.
        setCancelable(false);
        this.videoView = (VideoSurface) findViewById(R.id.b4y);
        // The field must be assigned first because setupVideo reads it; a missing view means every
        // video call is skipped by its null check.
        setupVideo();
        final LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.amt);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(view -> onPanelClick(this, view));
        }

        final ImageView imageView = (ImageView) this.findViewById(R.id.ie);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
    }

    @Override
    public void show() {
        super.show();
        // Logged on every show call, after the window is shown.
        EventLogger.logScreen(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    // The flag is set by the last callback and read by ConsentCallback.
    public final void showConsentDialog() {
        // Each call creates a new ref that starts false, so agreement from an earlier consent
        // session never carries over.
        final Ref.BooleanRef boolRef = new Ref.BooleanRef();
        // MainDialog is shown before the consent flow starts, and three of the callbacks below
        // dismiss it.
        getMainDialog().show();
        final class NavigateAction extends Lambda implements Function0 {
            public NavigateAction() {
                super(0);
            }

            public final void execute() {
                VideoPromptDialog.mainDialogOf(VideoPromptDialog.this).dismiss();
                Navigator.navigate(StringDecoder.decode(""));
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        final class BackAction extends Lambda implements Function0 {
            public BackAction() {
                super(0);
            }

            public final void execute() {
                if (VideoPromptDialog.isDebug()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                VideoPromptDialog.mainDialogOf(VideoPromptDialog.this).dismiss();
                // Dialog.cancel() ends in dismiss(), so the override below also runs and closes
                // the wrapper and MainDialog along with the prompt.
                VideoPromptDialog.this.cancel();
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        final class LoggedNavigateAction extends Lambda implements Function0 {
            public LoggedNavigateAction() {
                super(0);
            }

            public final void execute() {
                if (VideoPromptDialog.isDebug()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                VideoPromptDialog.mainDialogOf(VideoPromptDialog.this).dismiss();
                Navigator.navigate(StringDecoder.decode(""));
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        final class AgreeAction extends Lambda implements Function0 {
            public AgreeAction() {
                super(0);
            }

            public final void execute() {
                if (VideoPromptDialog.isDebug()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                CommonSharedPrefs.putBoolean(StringDecoder.decode(""), VideoPromptDialog.getHostActivity(VideoPromptDialog.this), StringDecoder.decode(""), true);
                // Only this call's ConsentCallback sees the flag, because it was built with the
                // same ref.
                boolRef.element = true;
            }

            @Override
            public Object invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }
        final Function0 action = new NavigateAction();
        final Function0 backFirstAction = new BackAction();
        final Function0 instance = new LoggedNavigateAction();
        // ConsentManager receives the callbacks by position, so swapping them changes which
        // outcome runs which action.
        ConsentManager.instance.showConsent(this.activity, action, backFirstAction, instance, new ConsentCallback(boolRef, this), new AgreeAction());
    }

    public static final MainDialog mainDialogOf(VideoPromptDialog video) {
        return video.getMainDialog();
    }

    public static final ComponentActivity getHostActivity(VideoPromptDialog video) {
        return video.activity;
    }

    @Override
    public void onBackPressed() {
        EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        // This is the same preference write as the close button's, so back and close end in the
        // same stored state.
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), true);
        dismiss();
    }

    public final void setupVideo() {
        try {
            View view = this.videoView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            String packageName = getContext().getPackageName();
            // The runtime package name sits between two decoded parts, so the path follows the
            // installed application id.
            String uriStr = StringDecoder.decode("") + packageName + StringDecoder.decode("");
            VideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.setVideoPath(uriStr);
            }
            VideoView preparedView = this.videoView;
            if (preparedView != null) {
                // Playback only starts once the player reports that it is prepared.
                preparedView.setOnPreparedListener(mediaPlayer -> startVideo(this, mediaPlayer));
            }
            VideoView completionView = this.videoView;
            if (completionView != null) {
                completionView.setOnCompletionListener(VideoPromptDialog::restartLooping);
            }
        } catch (Exception e) {
            // A failure is printed, and the dialog stays open without video.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing the prompt also hides the wrapper and dismisses MainDialog, so no layer outlives
        // it.
        DialogHelper.hide(getWrapper(), null, 1, null);
        getMainDialog().dismiss();
    }

    public final DialogWrapper getWrapper() {
        return (DialogWrapper) this.wrapperLazy.getValue();
    }

    public static final void startVideo(VideoPromptDialog dialog, MediaPlayer mp) {
        try {
            // 2 is MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING.
            mp.setVideoScalingMode(2);
            if (dialog.videoView != null) {
                dialog.videoView.setOnInfoListener(VideoPromptDialog::onVideoInfo);
            }
            if (dialog.videoView != null) {
                dialog.videoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean onVideoInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Returns true for every info event, marking each one as handled.
        return true;
    }

    public static final void restartLooping(MediaPlayer mp) {
        mp.start();
        // Looping is switched on after the first completion, so later passes repeat without
        // another completion callback.
        mp.setLooping(true);
    }

    public static final void onCloseClick(VideoPromptDialog dialog, View view) {
        EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), true);
        dialog.dismiss();
    }

    // Ignores clicks that come faster than the click interval.
    public static final void onPanelClick(VideoPromptDialog dialog, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With lastClickTime at 5000, a tap at 5800 (800 ms later) or at exactly 6000 is ignored,
        // while a tap at 6001 passes.
        if (currentTimeMillis - dialog.lastClickTime > dialog.clickIntervalMs) {
            EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            // Updated only on accepted taps, so ignored taps do not push the window forward.
            dialog.lastClickTime = currentTimeMillis;
            dialog.showConsentDialog();
        }
    }

}
