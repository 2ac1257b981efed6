/*
 * Hosts the home screen, built around a StartupFragment and a draggable floating button. onCreate
 * sets up shared-element window transitions, registers with EventBus and a SystemReceiver, and
 * installs the fragment through setupFragment. setupFragment first checks EventHub; if it is not
 * ready, it restarts app initialization and finishes. Otherwise it creates the fragment once,
 * gives it four string extras from the launching intent and places it in the container. Later
 * intents reach the fragment through onNewIntent. Touches are routed through the fragment when it
 * is a TouchAwareFragment. onResume shows or hides the floating window depending on login state.
 * Back either shows an exit dialog or needs two presses in quick succession. The first AppEvent of
 * type 0 schedules a one-time prompt.
 */
package fenvolor;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.common.core.base.BaseActivity;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.common.core.module.analytics.Analytics;
import app.common.core.module.dialogs.ExitDialog;
import li.dwofo.idoelf.isajdi.dialogs.SplashAdDialog;
import app.common.core.module.feature.FeatureConfig;
import app.common.core.module.feature.FeatureKey;
import app.common.core.module.feature.RemoteSwitch;
import app.common.core.module.receiver.SystemReceiver;
import app.common.core.module.receiver.event.AppEvent;
import app.common.core.util.Toasts;
import app.display.core.util.Dimens;
import app.display.core.util.ScreenMetrics;
import app.startup.core.internal.tasks.check.StartupCheck;
import com.gyf.immersionbar.ImmersionBar;
import app.picker.lib.core.model.PickerConfig;
import app.widget.core.ui.engine.CompressEngine;
import app.widget.core.ui.engine.CropEngine;
import app.widget.core.ui.engine.ImageEngine;
import app.widget.core.ui.engine.PathOption;
import li.app.core.ui.floating.FloatConfig;
import li.app.core.ui.floating.FloatManager;
import li.app.core.ui.floating.drag.FloatDragTouchListener;

import cn.fenvolor.R;

import com.filter.camera.lite.MainService;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import home.main.DefaultMainFragment;
import splash.loader.EventHub;
import splash.loader.StartupFragment;
import home.main.TouchAwareFragment;
import home.main.prompt.PromptHelper;

import java.util.Collection;


import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

import app.startup.AppInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 *
 */

public final class MainActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Static, so it is shared by all instances: onCreate logs the device event only while it is
     * true and then clears it, and onNewIntent also clears it.
     */
    public static boolean firstLaunch;
    public static boolean flag;

    public static final boolean getFlag() {
        return flag;
    }

    public static final void setFlag(boolean flag) {
        MainActivity.flag = flag;
    }

    /**
     * Window in milliseconds within which a second back press exits; set to 2000 in the
     * constructor.
     */
    public final int backPressInterval;
    /**
     * Starts at 0, so the first back press is always far outside the window and only shows the
     * toast.
     */
    public long lastBackPressTime;
    /**
     * Guards onEvent so the prompt is scheduled at most once per activity instance.
     */
    public boolean eventHandled;
    public boolean finishOnRestart;

    /**
     * Created lazily by setupFragment and reused afterwards; dispatchTouchEvent and onNewIntent
     * both act on it.
     */
    public StartupFragment fragment;
    /**
     * Bound to the main looper; onDestroy removes everything queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public MainActivity() {
        backPressInterval = 2000;
    }

    @Override
    public int getLayoutId() {
        return R.layout.az;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so logging in or out elsewhere takes effect when the user
        // returns here.
        if (AccountHelper.checkLogin()) {
            FloatManager.instance.getWindowControl().dismiss();
        } else {
            FloatManager.instance.getWindowControl().show(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        StartupFragment current = this.fragment;
        // Only a TouchAwareFragment takes part. CONSUMED and IGNORED both skip normal dispatch,
        // returning true or false respectively, while PASS_THROUGH lets the activity's views
        // handle the event as usual.
        TouchAwareFragment touchFragment = current instanceof TouchAwareFragment ? (TouchAwareFragment) current : null;
        if (touchFragment == null) {
            return super.dispatchTouchEvent(ev);
        } else {
            TouchAwareFragment.TouchResult result = touchFragment.dispatchTouchEvent(ev);
            switch (result) {
                case CONSUMED:
                    return true;
                case IGNORED:
                    return false;
                case PASS_THROUGH:
                    return super.dispatchTouchEvent(ev);
                default:
                    // Reached only if the result is not one of the three handled values.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Wraps a single action in its own IntentFilter before registering.
     */
    private final void registerReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        registerReceiver(receiver, filter);
    }

    public final void setupFragment() {
        // When the hub is not ready, setup stops here and the activity finishes; onCreate still
        // runs its remaining steps after this returns.
        if (!EventHub.instance.isReady(this)) {
            AppInitializer.start(AppInitializer.INSTANCE, this, null, 2, null);
            this.finish();
            return;
        }
        if (this.fragment == null) {
            // A null result from the service falls back to DefaultMainFragment, so fragment is
            // non-null from here on.
            StartupFragment created = MainService.Companion.getOrThrow().createMainFragment(null);
            this.fragment = created == null ? new DefaultMainFragment() : created;
        }

        StartupFragment current = this.fragment;
        if (current != null) {
            Intent intent = this.getIntent();
            // The four extras are stored on the fragment before the transaction, so they are in
            // place when it attaches.
            current.setFirstAction(intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null);
            Intent secondIntent = this.getIntent();
            current.setSecondAction(secondIntent != null ? secondIntent.getStringExtra(StringDecoder.decode("")) : null);
            Intent thirdIntent = this.getIntent();
            current.setThirdAction(thirdIntent != null ? thirdIntent.getStringExtra(StringDecoder.decode("")) : null);
            Intent fourthIntent = this.getIntent();
            current.setFourthAction(fourthIntent != null ? fourthIntent.getStringExtra(StringDecoder.decode("")) : null);
            // replace swaps out any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even after state has been saved.
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rd, current, StringDecoder.decode(""))
                    .commitAllowingStateLoss();
        }

        StartupCheck.check(StartupCheck.instance, this, null, 2, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void configureStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(false);
        bar.statusBarColor(R.color.t7);
        bar.navigationBarColor(R.color.ti);
        bar.init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Lets a flag set elsewhere close this screen the next time it returns from the stopped
        // state.
        if (this.finishOnRestart) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (firstLaunch) {
            firstLaunch = false;
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            Analytics.logDeviceEvent(StringDecoder.decode(""), brand, manufacturer,
                    null, null, null, StringDecoder.decode(""), null, null, null, null, null, null,
                    null, null, null, 65464, null);
        }
        // 13: Window.FEATURE_ACTIVITY_TRANSITIONS
        getWindow().requestFeature(13);
        // Window features must be requested before content is added, so the transition setup
        // precedes super.onCreate. The enter, exit and return shared-element transitions are
        // cleared here, while the exit callback still supplies the container-transform behaviour.
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        getWindow().setSharedElementsUseOverlay(false);
        getWindow().setSharedElementExitTransition(null);
        getWindow().setSharedElementEnterTransition(null);
        getWindow().setSharedElementReturnTransition(null);
        super.onCreate(savedInstanceState);
        // Needed for the @Subscribe onEvent method; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        registerReceiver(new SystemReceiver(), StringDecoder.decode(""));
        setupFragment();
        SystemReceiver.registrar.register(this);
        FloatConfig floatBuilder = FloatManager.instance.getFloatConfig();
        floatBuilder.setView(LayoutInflater.from(this).inflate(R.layout.tq, null));
        // Logs the click, then opens a page with a scene transition anchored on the clicked
        // floating view, using the same transitionName for the animation options and the page
        // request.
        Function1<View, Unit> onFloatClick = view -> {
            Analytics.logEvent(StringDecoder.decode(""), null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            String transitionName = StringDecoder.decode("");
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, view, transitionName).toBundle();
            AccountHelper.startPage$default(MainActivity.this, StringDecoder.decode(""), 0, null, 0.0F, transitionName,
                    options, 28, null);
            return Unit.INSTANCE;
        };
        floatBuilder.setClickListener(onFloatClick);
        floatBuilder.setDragger(new FloatDragTouchListener());
        // Places the button 80dp in from the right and 200dp up from the bottom. For example, a
        // 1080px-wide screen at 3x density gives an x offset of 1080 - 240 = 840px.
        floatBuilder.setOffset(ScreenMetrics.width() - Dimens.dpToPx(80.0F),
                ScreenMetrics.height() - Dimens.dpToPx(200.0F));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending callback and message, so nothing queued on the
        // handler runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Passed to ExitDialog as its action listener; it does nothing, so the dialog's action has no
     * effect on this activity.
     */
    public static final void noOpClick(View v) {
    }

    @Override
    public void onBackPressed() {
        // With the exit feature enabled and the remote switch off, back is ignored completely.
        // With the switch on and a non-empty item list, the dialog is shown instead. A null or
        // empty list falls through to the double-press check.
        if (FeatureConfig.instance.isEnabled(FeatureKey.EXIT)) {
            if (!RemoteSwitch.isOn()) {
                return;
            }

            Collection items = FeatureConfig.instance.getItems(this);
            if (items != null && !items.isEmpty()) {
                ExitDialog dialog = ExitDialog.factory.newInstance();
                dialog.setOnActionListener(MainActivity::noOpClick);
                dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
                return;
            }
        }

        long curTime = System.currentTimeMillis();
        // The comparison is strict. With the last press at 10000 ms, a press at 11500 (gap 1500)
        // logs and finishes, a press at exactly 12000 also finishes, and a press at 12500 (gap
        // 2500) shows the toast again and restarts the window.
        if (curTime - this.lastBackPressTime > this.backPressInterval) {
            Toasts.show(this, R.string.cs);
            this.lastBackPressTime = curTime;
            return;
        }
        Analytics.logEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (firstLaunch) {
            firstLaunch = false;
        }

        String thirdAction = null;
        // Only three extras are forwarded here, each handler is called only when its extra is
        // non-null, and they run in first, second, third order. getIntent still returns the
        // original intent because setIntent is not called.
        String firstAction = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        String secondAction = intent != null ? intent.getStringExtra(StringDecoder.decode("")) : null;
        if (intent != null) {
            thirdAction = intent.getStringExtra(StringDecoder.decode(""));
        }

        StartupFragment current = this.fragment;
        if (current != null) {
            if (firstAction != null) {
                current.handleFirstAction(this, firstAction);
            }

            if (secondAction != null) {
                current.handleSecondAction(this, secondAction);
            }

            if (thirdAction != null) {
                current.handleThirdAction(this, thirdAction);
            }
        }
    }

    /**
     * Builds a picker configuration with the camera, GIFs and originals enabled, the three engines
     * and a 4-column grid, then launches it through MainActivity2.LAUNCHER.
     */
    public final void launchPicker() {
        MainActivity2.Launcher launcher = MainActivity2.LAUNCHER;
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setCameraEnabled(true);
        builder.setGifEnabled(true);
        builder.setPathOption(new PathOption(StringDecoder.decode(""), false, 2, null));
        builder.setDirectory(StringDecoder.decode(""));
        builder.setOriginalEnabled(true);
        builder.setImageEngine(new ImageEngine());
        builder.setCompressEngine(new CompressEngine());
        builder.setCropEngine(new CropEngine());
        builder.setColumnCount(4);
        launcher.launch(this, builder.build());
    }

    @Subscribe
    public final void onEvent(AppEvent event) {
        // Only type 0 is acted on, and only the first time, because eventHandled is set before
        // anything else.
        if (event.getType() == 0 && !this.eventHandled) {
            this.eventHandled = true;
            SplashAdDialog.controller.setPending(true);

            // Shows the prompt once the activity is resumed.
            final class ShowPromptTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * State of the coroutine body. It has no suspension points, so only label 0 is
                 * valid and any other value throws.
                 */
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    PromptHelper.instance.show(MainActivity.this);
                    return Unit.INSTANCE;
                }

                public ShowPromptTask(Continuation<? super ShowPromptTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Each create returns a fresh task bound to the given completion, so every
                    // launch runs its own instance.
                    return (Continuation<Unit>) (Continuation) new ShowPromptTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((ShowPromptTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // launchWhenResumed holds the body until the lifecycle is at least RESUMED, and the
            // lifecycle scope cancels it if the activity is destroyed first.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ShowPromptTask(null));
        }
    }

    /**
     * Forwards to the static flag accessors. The constructor that takes a DefaultConstructorMarker
     * ignores its argument and behaves like the no-argument one.
     */
    public static final class Companion {
        public final void setFlag(boolean flag) {
            MainActivity.setFlag(flag);
        }

        public final boolean getFlag() {
            return MainActivity.getFlag();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
