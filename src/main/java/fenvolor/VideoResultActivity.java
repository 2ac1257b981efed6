/*
 * Shows a finished video, lets the user save it, and decides how leaving the page behaves.
 * onCreate reads a VideoInfo extra from the launching intent and exits at once if it is missing.
 * Otherwise it registers for login changes, records the start time, then sets up the save
 * controls, the rounded player layout and the click handlers. A save click checks login, then
 * network, then launches a coroutine that shows a progress dialog and runs the save task on the IO
 * dispatcher; saveSuccess and saveFailure switch back to the main dispatcher to update the views.
 * The visibility of the tv_save_done view is the shared state that back, home and save handling
 * read through isSaveDone.
 */
package fenvolor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.core.activity.BaseActivity;
import app.base.core.common.AppContext;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.base.core.common.page.transition.PageTransition;
import app.base.core.common.track.Tracker;
import app.base.core.common.video.VideoInfo;
import app.base.core.common.video.dialog.ConfirmDialog;
import app.base.core.common.video.dialog.ProgressDialog;
import app.base.core.toast.ToastUtils;
import app.login.core.LoginEvent;
import app.login.core.listener.LoginListener;
import app.statusbar.core.StatusBarConfig;
import app.view.core.click.ClickUtils;

import cn.fenvolor.R;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.R.id;

import config.core.core.BuildConfig;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import platform.common.core.AppHolder;
import platform.common.core.network.NetworkUtils;

public final class VideoResultActivity extends BaseActivity implements LoginListener {
    /**
     * Gates the Log.d calls in the save click and in onCreate, so release builds skip them.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * In milliseconds. It is both the delay before logged-out users see the save controls and the
     * cut-off below which onDestroy reports an early exit.
     */
    public final long minWatchDuration = 3000;
    /**
     * Filled lazily by findView, keyed by view id. Only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Created in showConfirmDialog and set back to null by dismissConfirmDialog.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Stays null when onCreate exits early, which is why onPause and onResume null-check it.
     */
    public ContentLayout contentLayout;
    /**
     * Set in onCreate after the extra is validated. If onCreate exits first, it stays 0, so the
     * elapsed time in onDestroy is huge and no early-exit event is sent.
     */
    public long startTime;
    /**
     * Non-null only while a dialog created by showProgress is current.
     */
    public ProgressDialog progressDialog;
    public static final String TAG = StringDecoder.decode("");

    /**
     * Wires the back, home and save buttons. Back and home go through the throttle's
     * default-argument path, while save passes an explicit 1000 ms interval.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClicks(final VideoInfo videoInfo) {
        // Sends one of two click events depending on whether a save has finished, then shares
        // handleBack with the system back key, so both paths behave alike.
        final class BackClick extends Lambda implements Function1 {
            public final void onClick(View view) {
                if (VideoResultActivity.this.isSaveDone()) {
                    Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                } else {
                    Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                }
                VideoResultActivity.this.handleBack();
            }

            /**
             * Adapts the Function1 contract to onClick and returns Unit, as a Kotlin function type
             * requires.
             */
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }
        ImageView iv_back = (ImageView) findView(R.id.iv_back);
        ClickUtils.throttleClick$default(iv_back, 0L, new BackClick(), 1, null);
        // Closes the page with the exit animation and no confirmation, whatever the save state.
        final class HomeClick extends Lambda implements Function1 {
            public final void onClick(View view) {
                Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoResultActivity.this.closeWithAnimation();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public HomeClick() {
                super(1);
            }
        }
        ImageView iv_home = (ImageView) findView(R.id.iv_home);
        ClickUtils.throttleClick$default(iv_home, 0L, new HomeClick(), 1, null);
        // The checks run in a fixed order: login, then save-done, then the actual save. For
        // example, a logged-out user is sent to the login page and nothing is saved; a logged-in
        // user who has already saved closes the page instead of saving twice.
        final class SaveClick extends Lambda implements Function1 {
            public final void onClick(View view) {
                if (DEBUG) {
                    String decode = StringDecoder.decode("");
                    String decode2 = StringDecoder.decode("");
                    Log.d(decode, decode2 + AccountHelper.checkLogin());
                }
                if (!AccountHelper.checkLogin()) {
                    AccountHelper.startPage$default(VideoResultActivity.this, StringDecoder.decode(""), 0, null, 0.0F, null, null, 108, null);
                    return;
                }
                if (VideoResultActivity.this.isSaveDone()) {
                    Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                    VideoResultActivity.this.closeWithAnimation();
                    return;
                }
                Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoResultActivity.this.saveVideo(videoInfo);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public SaveClick() {
                super(1);
            }
        }
        TextView tv_save = (TextView) findView(R.id.tv_save);
        // The save button gets an explicit 1000 ms throttle interval, unlike the other two
        // buttons.
        ClickUtils.throttleClick(tv_save, 1000L, new SaveClick());
    }

    /**
     * Stores the layout and gives it the video's aspect ratio. It loads the player with the
     * video's width and height, then clips the layout to a rounded outline.
     */
    public final void setupContentLayout(VideoInfo videoInfo) {
        this.contentLayout = (ContentLayout) findView(R.id.layout_content);
        // findView returns the instance it cached on the previous line, so this local is the same
        // object as the field.
        ContentLayout contentLayout = (ContentLayout) findView(R.id.layout_content);
        if (contentLayout != null) {
            contentLayout.setRatio((float) videoInfo.getRatio());
            VideoPlayerView playView = contentLayout.getPlayVideoView();
            if (playView != null) {
                VideoPlayerView.load$default(playView, videoInfo.getWidth(), videoInfo.getHeight(), 0.0f, 4, null);
            }
            // Clipping needs both calls; without setClipToOutline(true) the outline would only
            // affect shadows, not the drawn content.
            contentLayout.setOutlineProvider(new RoundOutlineProvider());
            contentLayout.setClipToOutline(true);
        }
    }

    /**
     * For logged-out users, hides the save button, counts the visit in shared prefs and makes the
     * frame open the login page. Both controls reappear after minWatchDuration. Logged-in users
     * see the save button at once.
     */
    public final void setupResultView() {
        if (!AccountHelper.checkLogin()) {
            ((TextView) findView(R.id.tv_save)).setVisibility(View.GONE);
            // A missing counter reads as 0, so the first visit stores 1.
            int count = CommonSharedPrefs.getInt(StringDecoder.decode(""), getApplicationContext(), StringDecoder.decode(""), 0);
            CommonSharedPrefs.putInt(StringDecoder.decode(""), getApplicationContext(), StringDecoder.decode(""), count + 1);
            ((BindingFrameLayout) findView(R.id.video_result_sb)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AccountHelper.startPage$default(VideoResultActivity.this, StringDecoder.decode(""), 0, null, 0.0F, null, null, 108, null);
                }
            });
            // Shows the save controls again once the minimum watch duration has passed
            ((BindingFrameLayout) findView(R.id.video_result_sb)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The runnable fires 3000 ms after posting, possibly after the page has
                    // started closing; in that case the views are left alone.
                    if (VideoResultActivity.this.isFinishing() || VideoResultActivity.this.isDestroyed()) {
                        return;
                    }
                    ((BindingFrameLayout) VideoResultActivity.this.findView(R.id.video_result_sb)).setVisibility(View.VISIBLE);
                    ((TextView) VideoResultActivity.this.findView(R.id.tv_save)).setVisibility(View.VISIBLE);
                }
            }, this.minWatchDuration);
            return;
        }
        ((TextView) findView(R.id.tv_save)).setVisibility(View.VISIBLE);
    }

    /**
     * After a save, it exits through the superclass back handling, which skips this class's
     * onBackPressed and so avoids both a second tracking event and recursion. Otherwise it asks
     * for confirmation first.
     */
    public final void handleBack() {
        if (isSaveDone()) {
            super.onBackPressed();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Returns true only when tv_save_done exists and is visible. updateResultViews(true) is what
     * makes it visible.
     */
    public final boolean isSaveDone() {
        TextView tv_save_done = (TextView) findView(R.id.tv_save_done);
        return tv_save_done != null && tv_save_done.getVisibility() == View.VISIBLE;
    }

    /**
     * The custom transition is applied only when another activity sits below this one in the task.
     */
    public final void closeWithAnimation() {
        if (!isTaskRoot()) {
            overridePendingTransition(R.anim.o, R.anim.p);
        }
        PageTransition.finish(this, false);
        finish();
    }

    /**
     * A lookup that returns null is not cached, so an id missing from the layout is searched again
     * on every call.
     */
    public View findView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    /**
     * On no network it shows a toast and returns false, so saveVideo stops before any dialog
     * appears.
     */
    public final boolean checkNetwork() {
        if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
            return true;
        }
        showToast(R.string.a0y);
        return false;
    }

    /**
     * Returns right away on no network. Otherwise the work runs in a coroutine tied to the
     * activity lifecycle.
     */
    public final void saveVideo(final VideoInfo videoInfo) {
        if (!checkNetwork()) {
            return;
        }
        final class SaveBlock extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            // Coroutine state: 0 = not started, 1 = resumed after the save task
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The first entry (label 0) shows progress and starts the IO task. A resumed entry
                // (label 1) only rethrows a failure and finishes. Any other label is an illegal
                // state.
                int currentLabel = label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    VideoResultActivity.this.showProgress();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    VideoResultActivity$saveVideo$1$1 saveTask = new VideoResultActivity$saveVideo$1$1(videoInfo, VideoResultActivity.this, null);
                    // The label is set before the suspending call because resuming calls
                    // invokeSuspend again and must take the label-1 branch.
                    label = 1;
                    // If the IO task suspends, the marker is returned so the coroutine machinery
                    // can resume this block later.
                    if (BuildersKt.withContext(dispatcher, saveTask, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public SaveBlock(Continuation<? super SaveBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each launch gets a fresh instance; the value argument is not used.
                return (Continuation<Unit>) (Continuation) new SaveBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                // Creates the instance, then runs its first step with Unit as the initial result.
                return ((SaveBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // lifecycleScope cancels the coroutine when the activity is destroyed, so a save still in
        // progress is cancelled then.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveBlock(null));
    }

    /**
     * Runs on the main dispatcher because it touches views. It dismisses progress, shows a success
     * toast, marks the result as saved, relabels the save button and sends a tracking event.
     */
    public final Object saveSuccess(Continuation<? super Unit> continuation) {
        final class SaveSuccessBlock extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                VideoResultActivity.this.dismissProgress();
                VideoResultActivity.this.showToast(R.string.ae0);
                // From here on isSaveDone is true, so back exits directly and a save tap closes
                // the page.
                VideoResultActivity.this.updateResultViews(true);
                TextView tv_save = (TextView) VideoResultActivity.this.findView(R.id.tv_save);
                if (tv_save != null) {
                    tv_save.setText(VideoResultActivity.this.getApplicationContext().getString(R.string.uw));
                }
                Tracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
                return Unit.INSTANCE;
            }

            public SaveSuccessBlock(Continuation<? super SaveSuccessBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SaveSuccessBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((SaveSuccessBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes the suspend marker up to the caller when the switch to the main thread suspends;
        // otherwise the block has already finished and Unit is returned.
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SaveSuccessBlock(null), continuation);
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors saveSuccess but calls updateResultViews(false). isSaveDone stays false, so the user
     * can tap save again to retry.
     */
    public final Object saveFailure(Continuation<? super Unit> continuation) {
        final class SaveFailureBlock extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                VideoResultActivity.this.dismissProgress();
                VideoResultActivity.this.showToast(R.string.ady);
                VideoResultActivity.this.updateResultViews(false);
                TextView tv_save = (TextView) VideoResultActivity.this.findView(R.id.tv_save);
                if (tv_save != null) {
                    tv_save.setText(VideoResultActivity.this.getApplicationContext().getString(R.string.aab));
                }
                return Unit.INSTANCE;
            }

            public SaveFailureBlock(Continuation<? super SaveFailureBlock> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SaveFailureBlock((Continuation) continuation);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((SaveFailureBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SaveFailureBlock(null), continuation);
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    /**
     * dismissProgress leaves the field null on every path, so each call creates and shows a new
     * dialog that replaces any earlier one.
     */
    public final void showProgress() {
        dismissProgress();
        if (this.progressDialog == null) {
            ProgressDialog newInstance = ProgressDialog.Companion.newInstance();
            newInstance.show(getSupportFragmentManager(), StringDecoder.decode(""));
            this.progressDialog = newInstance;
        }
    }

    /**
     * Dismisses only when the dialog is actually showing. dismissAllowingStateLoss lets this run
     * after state is saved, as in onDestroy. The field is cleared either way.
     */
    public final void dismissProgress() {
        ProgressDialog progressDialog = this.progressDialog;
        Dialog dialog;
        if (progressDialog != null && (dialog = progressDialog.getDialog()) != null && true == dialog.isShowing()) {
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.dismissAllowingStateLoss();
            }
            this.progressDialog = null;
            return;
        }
        this.progressDialog = null;
    }

    /**
     * As with progress, the old dialog is dismissed and cleared first, so a new ConfirmDialog is
     * built on every call.
     */
    public final void showConfirmDialog() {
        dismissConfirmDialog();
        if (this.confirmDialog == null) {
            final class ExitConfirmCallback extends Lambda implements Function1 {
                /**
                 * Leaves the page with the same transition as closeWithAnimation but calls finish
                 * directly, without PageTransition.finish.
                 */
                public final void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    if (!VideoResultActivity.this.isTaskRoot()) {
                        VideoResultActivity.this.overridePendingTransition(R.anim.o, R.anim.p);
                    }
                    VideoResultActivity.this.finish();
                }

                @Override
                public Object invoke(Object o) {
                    onConfirm((Dialog) o);
                    return Unit.INSTANCE;
                }

                public ExitConfirmCallback() {
                    super(1);
                }
            }
            // Built from four string resources and three callbacks. Of the three, only the middle
            // one is defined in this class, and it is the one that closes the page.
            this.confirmDialog = new ConfirmDialog(this, getString(R.string.le), getString(R.string.ld), getString(R.string.lb), getString(R.string.lc), VideoResultActivity$showConfirmDialog$1.INSTANCE, new ExitConfirmCallback(), VideoResultActivity$showConfirmDialog$3.INSTANCE);
        }
        Dialog dialog = this.confirmDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Also clears the field, so the next showConfirmDialog builds a new dialog.
     */
    public final void dismissConfirmDialog() {
        AppCompatDialog alertDialog = this.confirmDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        this.confirmDialog = null;
    }

    /**
     * Used when the intent carries no VideoInfo. It clears both dialogs before finishing.
     */
    public final void exitPage() {
        dismissProgress();
        dismissConfirmDialog();
        finish();
    }

    @StringRes
    public final void showToast(int i) {
        ToastUtils.show(AppHolder.getContext(), i, 0);
    }

    @Override
    public void setupStatusBar() {
        StatusBarConfig statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setStatusColor(AppContext.pick(AppContext.Mode.PRIMARY, AppContext.Mode.SECONDARY));
        statusBarConfig.setNavigationColor(AppContext.pick(AppContext.Mode.PRIMARY, AppContext.Mode.SECONDARY));
        statusBarConfig.setBackgroundColorRes(R.color.ag);
        statusBarConfig.apply();
    }

    @Override
    public void onLoginStateChanged(LoginEvent loginEvent) {
        if (loginEvent.isLoggedIn() && !isFinishing() && !isDestroyed()) {
            ((BindingFrameLayout) findView(R.id.video_result_sb)).setVisibility(View.GONE);
        }
    }

    /**
     * Shows (true) or hides (false) the home button, the save-done label and the top guide line
     * together. After a success all three appear and isSaveDone becomes true; after a failure all
     * three stay hidden.
     */
    public final void updateResultViews(boolean z) {
        ImageView iv_home = (ImageView) findView(R.id.iv_home);
        // 8 is View.GONE and 0 is View.VISIBLE; i switches to 0 only when z is true.
        int i = 8;
        if (iv_home != null) {
            iv_home.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        TextView tv_save_done = (TextView) findView(R.id.tv_save_done);
        if (tv_save_done != null) {
            tv_save_done.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        View view_guide_line_top = findView(R.id.view_guide_line_top);
        if (view_guide_line_top == null) {
            return;
        }
        if (z) {
            i = 0;
        }
        view_guide_line_top.setVisibility(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ContextCompat.getColor(this, R.color.cl));
        Intent intent = getIntent();
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra(StringDecoder.decode("")) : null;
        if (!(serializableExtra instanceof VideoInfo)) {
            exitPage();
            return;
        }
        if (DEBUG) {
            String str = TAG;
            Log.d(str, StringDecoder.decode("") + serializableExtra);
        }
        // Removed again in onDestroy.
        AccountHelper.addLoginListener(this);
        Tracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        this.startTime = System.currentTimeMillis();
        setupResultView();
        VideoInfo videoInfo = (VideoInfo) serializableExtra;
        setupContentLayout(videoInfo);
        bindClicks(videoInfo);
    }

    @Override
    public void onDestroy() {
        // For example, a logged-out user who leaves after 2500 ms is reported as 2 seconds,
        // because integer division truncates. At 3000 ms or more, or when logged in, nothing is
        // sent.
        super.onDestroy();
        dismissProgress();
        AccountHelper.removeLoginListener(this);
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        if (currentTimeMillis < this.minWatchDuration && !AccountHelper.checkLogin()) {
            Tracker.trackEvent$default(StringDecoder.decode(""), null, null, null, null, null, Long.valueOf(currentTimeMillis / 1000), null, null, null, null, null, 4030, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the page is in the background; onResume resumes it. Both are
        // skipped when setup never ran.
        ContentLayout contentLayout = this.contentLayout;
        VideoPlayerView playView = contentLayout == null ? null : contentLayout.getPlayVideoView();
        if (playView != null) {
            playView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ContentLayout contentLayout = this.contentLayout;
        VideoPlayerView playView = contentLayout == null ? null : contentLayout.getPlayVideoView();
        if (playView != null) {
            playView.resume();
        }
    }

    @Override
    public void onBackPressed() {
        if (isSaveDone()) {
            Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        } else {
            Tracker.trackClick$default(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        }
        handleBack();
    }
}
