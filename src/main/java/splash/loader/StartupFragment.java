/*
 * Drives the startup screen: callers store action strings through the setters, and once the view
 * is created the first, second and third action handlers run in that order on the IO dispatcher.
 * Config sync, a flag-gated prompt, background work, ad setup and preloading follow. On the main
 * thread the fragment then resets the rating frequency and decides on the upgrade dialog, each
 * gated by a timestamp in shared preferences. Lifecycle callbacks time the span from onStart to
 * onStop, report privacy acceptance on resume and raise global exit flags on destroy.
 */
package splash.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.db.TemplateDatabase;
import com.bramerel.edit.free.template.RecommendPlayListActivity;

import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import lib.analytics.AnalyticsSession;
import lib.core.module.base.PolicyManager;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.photo.editor.core.config.RemoteConfig;
import lib.core.module.base.home.HomeController;
import lib.core.module.base.home.feature.FeatureFlags;
import lib.core.module.base.home.prompt.PromptHelper;
import lib.core.module.base.home.prompt.TimeUtils;
import app.camera.core.main.media.MediaFacade;
import lib.core.module.base.media.ad.AdState;
import lib.core.module.base.stats.ActionLogger;
import lib.core.module.base.stats.EventLogger;
import lib.core.module.base.stats.EventTracker;
import lib.core.module.base.tips.Preloader;
import app.base.core.util.storage.ShownTipStore;
import lib.core.module.base.tips.TipHelper;
import lib.core.module.base.tips.TipVisibility;
import lib.core.module.base.update.check.UpdateChecker;
import lib.core.module.base.work.tasks.background.BackgroundTask;
import lib.core.module.toast.ToastHelper;
import lib.core.module.web.page.WebPageLauncher;
import lib.lifecycle.app.state.AppLifecycle;
import lib.sdk.core.impl.base.SdkInitializer;
import lib.sdk.core.impl.base.ads.AdSettings;
import lib.sdk.core.impl.base.privacy.PrivacyReporter;
import lib.sdk.core.impl.base.sync.ConfigSyncer;
import lib.ui.kit.feature.mvp.presenter.Presenter;
import lib.ui.kit.feature.mvp.view.ViewContract;
import lib.ui.kit.feature.popup.PopupDialog;
import lib.ui.kit.feature.rating.CloseCallback;
import lib.ui.kit.feature.rating.DefaultCallback;
import lib.ui.kit.feature.rating.FrequencyManager;
import lib.ui.kit.feature.rating.OpenCallback;
import lib.ui.kit.feature.rating.TextConfig;
import lib.ui.kit.page.options.PageOptions;

import fenvolor.AboutActivity;
import fenvolor.DetailActivity;
import fenvolor.MainActivity2;
import fenvolor.SettingsActivity;
import fenvolor.TargetActivityC;

import support.tracking.session.SessionTracker;

public class StartupFragment extends Fragment implements ViewContract {

    /**
     * Wall-clock millis captured in onStart; onStop subtracts it to get the visible duration.
     */
    public long startTime;
    /**
     * In onDestroy its callback is cleared and the field set to null, dropping the link between
     * controller and fragment.
     */
    public HomeController controller;
    /**
     * Created and attached to this view in initPresenter during onViewCreated, and resumed on each
     * onResume once it exists.
     */
    public Presenter presenter;
    /**
     * Pending action strings: the startup coroutine passes each of the first three to its matching
     * handler when non-null, while the fourth is only stored and read back.
     */
    public String firstAction;
    public String secondAction;
    public String thirdAction;
    public String fourthAction;
    /**
     * Per-view cache, cleared in onDestroyView so it does not outlive the view hierarchy.
     */
    public Map<Integer, View> cachedViews;

    static {
        StringDecoder.decode("");
    }

    public StartupFragment() {
        cachedViews = new LinkedHashMap<>();
    }

    /**
     * Default-argument bridge: a non-null trailing object throws, and when bit 1 of n is set the
     * given string is replaced by a default before launchFeature runs. Callers in this class pass
     * null, 1, null, so they get the default source.
     */
    public static void launchFeatureWithDefault(StartupFragment startupFragment, String string2, int n, Object object) {
        if (object != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(""));
        }
        if ((n & 1) != 0) {
            string2 = StringDecoder.decode("");
        }
        startupFragment.launchFeature(string2);
    }

    /**
     * Does nothing when the fragment is detached, because the page needs a host activity.
     */
    public static final void showUpgradeDialog(StartupFragment startupFragment) {
        FragmentActivity fragmentActivity = startupFragment.getActivity();
        if (fragmentActivity != null) {
            AccountHelper.startPage$default(fragmentActivity, StringDecoder.decode(""), 0, null, 0.0f, null, null, 108, null);
        }
    }

    // Shows the upgrade dialog at most once per time window, and never to logged-in users.
    public static final void checkUpgradePrompt(StartupFragment startupFragment) {
        if (AccountHelper.checkLogin()) {
            return;
        }
        String string2 = StringDecoder.decode("");
        // A stored 0 means the dialog was never shown. Example: 0 takes the else branch, which
        // stores now and shows the dialog. A later call with that timestamp still inside the
        // window does nothing; once it falls outside, the timestamp is refreshed and the dialog
        // shown again.
        long timestamp = CommonSharedPrefs.getLong(StringDecoder.decode(""), startupFragment.getContext(), string2, 0L);
        if (timestamp > 0L) {
            if (!TimeUtils.isWithinWindow(timestamp, System.currentTimeMillis())) {
                // Writing the timestamp before showing means it is recorded even when the dialog
                // does not open, for example when showUpgradeDialog finds no activity.
                CommonSharedPrefs.putLong(StringDecoder.decode(""), startupFragment.getContext(), string2, System.currentTimeMillis());
                showUpgradeDialog(startupFragment);
            }
        } else {
            CommonSharedPrefs.putLong(StringDecoder.decode(""), startupFragment.getContext(), string2, System.currentTimeMillis());
            showUpgradeDialog(startupFragment);
        }
    }

    /**
     * Dispatches on the action string. The switch picks a case by hash, and each case then
     * confirms with equals, so a different string with the same hash does nothing. Most cases log
     * a click and open a screen or media item; an unmatched string does nothing.
     */
    public final void handleSecondAction(Context context, String string2) {
        switch (string2.hashCode()) {
            case -1367751899: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                TargetActivityC.start(context, StringDecoder.decode(""), true, false);
                break;
            }
            case -1349063220: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                // Passes mask 1 so launchFeature receives the default source rather than null.
                launchFeatureWithDefault(this, null, 1, null);
                break;
            }
            case -1263072892: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                // Reads the target from the host activity's intent. A detached fragment, a missing
                // intent or a missing extra ends the case without navigation.
                Activity activity = this.getActivity();
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        ActionLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), intent.getStringExtra(StringDecoder.decode("")), StringDecoder.decode(""));
                        String string3 = intent.getStringExtra(StringDecoder.decode(""));
                        if (string3 != null) {
                            // Matching extras go to the media handler, all others open as a web page.
                            if (kotlin.text.StringsKt.startsWith(string3, StringDecoder.decode(""), false)) {
                                MediaFacade.impl.play(string3, context, StringDecoder.decode(""));
                                break;
                            }
                            WebPageLauncher.INSTANCE.open(context, "", string3);
                        }
                    }
                }
                break;
            }
            case -1009525740: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                RecommendPlayListActivity.Companion.startActivity(context);
                break;
            }
            case -508037129: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                MediaFacade.impl.play(StringDecoder.decode(""), context, StringDecoder.decode(""));
                break;
            }
            case 97299: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                // Only the click is logged; this action opens nothing.
                break;
            }
            case 109329021: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                this.startActivity(new Intent(context, SettingsActivity.class));
                break;
            }
            case 949441171: {
                if (!string2.equals(StringDecoder.decode(""))) break;
                EventTracker.logClick$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, 63488, null);
                MediaFacade.impl.play(StringDecoder.decode(""), context, StringDecoder.decode(""));
                break;
            }
            default:
                break;
        }
    }

    public final void handleFirstAction(Context context, String string2) {
        // An empty string skips both the dispatch and the result log. Any other string is logged,
        // with a null result when no case matches.
        if (string2.length() > 0) {
            String string3 = null;
            switch (string2.hashCode()) {
                case -1940281720: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    ToastHelper.show(context, StringDecoder.decode(""), cn.fenvolor.R.layout.er);
                    TipHelper.refresh$default(context, true, null, 4, null);
                    // Runs after the toast and tip refresh, so a failure to clear templates cannot
                    // stop those steps or the result log below.
                    try {
                        TemplateDatabase.Companion.getInstance(CameraApp.Companion.getApp()).templateDao().deleteAll();
                    }
                    catch (Exception exception) {
                        // clearing the templates is best effort
                    }
                    // Each matched case sets string3 to the result label that the log call after
                    // the switch reports.
                    string3 = StringDecoder.decode("");
                    break;
                }
                case -875679218: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    Intent intent = new Intent(context, DetailActivity.class);
                    // This is Intent.FLAG_ACTIVITY_NEW_TASK; the extras carry a title string
                    // resource and the remote page title.
                    intent.addFlags(268435456);
                    intent.putExtra(StringDecoder.decode(""), this.getString(cn.fenvolor.R.string.gw));
                    intent.putExtra(StringDecoder.decode(""), RemoteConfig.getPageTitle());
                    this.startActivity(intent);
                    string3 = StringDecoder.decode("");
                    break;
                }
                case -241975541: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    TargetActivityC.start(context, StringDecoder.decode(""), true, false);
                    string3 = StringDecoder.decode("");
                    break;
                }
                case -223286862: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    launchFeatureWithDefault(this, null, 1, null);
                    string3 = StringDecoder.decode("");
                    break;
                }
                case 53088198: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    this.startActivity(new Intent(context, AboutActivity.class));
                    string3 = StringDecoder.decode("");
                    break;
                }
                case 894190791: {
                    if (!string2.equals(StringDecoder.decode(""))) break;
                    String string4 = StringDecoder.decode("");
                    // The same decoded value serves as both the item and the third argument.
                    MediaFacade.impl.play(string4, context, string4);
                    string3 = StringDecoder.decode("");
                    break;
                }
                default:
                    break;
            }
            EventTracker.logResult$default(StringDecoder.decode(""), null, null, string3, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
        }
    }

    // Resets the rating frequency at most once per time window.
    public final void showFeaturePrompt() {
        String key = StringDecoder.decode("");
        // Same timestamp gate as checkUpgradePrompt, but under its own key. A stored 0 stores now
        // and resets the frequency; a timestamp outside the window does the same; inside the
        // window nothing changes.
        long timestamp = CommonSharedPrefs.getLong(StringDecoder.decode(""), getContext(), key, 0L);

        if (timestamp > 0L) {
            if (!TimeUtils.isWithinWindow(timestamp, System.currentTimeMillis())) {
                FrequencyManager.INSTANCE.setThreshold(5);
                FrequencyManager.INSTANCE.reset();
                CommonSharedPrefs.putLong(
                        StringDecoder.decode(""),
                        getContext(),
                        key,
                        System.currentTimeMillis()
                );
            }
        } else {
            CommonSharedPrefs.putLong(
                    StringDecoder.decode(""),
                    getContext(),
                    key,
                    System.currentTimeMillis()
            );
            FrequencyManager.INSTANCE.setThreshold(5);
            FrequencyManager.INSTANCE.reset();
        }
    }

    public final void setThirdAction(String thirdAction) {
        this.thirdAction = thirdAction;
    }

    public final void setFourthAction(String fourthAction) {
        this.fourthAction = fourthAction;
    }

    public final String getFourthAction() {
        return this.fourthAction;
    }

    /**
     * Opens MainActivity2 with a page built from the given source: close button, cancelable,
     * auto-shown, fixed title, open/close/result callbacks and type 4. Returns silently when the
     * fragment has no activity.
     */
    public final void launchFeature(String string2) {
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        MainActivity2.Companion launcher = MainActivity2.Companion;
        PageOptions.Builder builder = new PageOptions.Builder();
        builder.setShowClose(true);
        builder.setCancelable(true);
        builder.setTitle(new TextConfig(StringDecoder.decode(""), false, 2, null));
        builder.setSource(string2);
        builder.setAutoShow(true);
        builder.setOnOpen(new OpenCallback());
        builder.setOnClose(new CloseCallback());
        builder.setOnResult(new DefaultCallback());
        builder.setType(4);
        launcher.start(fragmentActivity, builder.build());
    }

    public final void setSecondAction(String secondAction) {
        this.secondAction = secondAction;
    }

    public final String getFirstAction() {
        return this.firstAction;
    }

    /**
     * Unlike the other handlers, this one returns from inside the switch. Matching cases either
     * call an empty overridable hook or open a screen and set tip visibility to suppressed; a hash
     * that matches no case returns at once.
     */
    public final void handleThirdAction(Activity activity, String string2) {
        String string3;
        switch (string2.hashCode()) {
            case -1802903224: {
                if (!string2.equals(StringDecoder.decode(""))) return;
                this.onPageReadyHook();
                return;
            }
            case -1367751899: {
                string3 = "";
                break;
            }
            case 92896879: {
                string3 = "";
                break;
            }
            case 1474694658: {
                if (!string2.equals(StringDecoder.decode(""))) return;
                this.onFirstActionHook();
                return;
            }
            case 1813188565: {
                if (!string2.equals(StringDecoder.decode(""))) return;
                RecommendPlayListActivity.Companion.startActivity(activity);
                TipVisibility.setSuppressed(true);
                return;
            }
            case 1985941072: {
                string3 = "";
                break;
            }
            case 2058938885: {
                if (!string2.equals(StringDecoder.decode(""))) return;
                TargetActivityC.start(activity, StringDecoder.decode(""), true, false);
                TipVisibility.setSuppressed(true);
                return;
            }
            default:
                return;
        }
        string2.equals(StringDecoder.decode(string3));
    }

    /**
     * Shows the remote-configured popup only when the given timestamp lies inside the window, the
     * reverse of the other timestamp gates. The attached PromptShowListener stores a flag and logs
     * when the popup appears. Nothing happens if the fragment is detached.
     */
    @Override
    public void onPromptTimeCheck(long l) {
        if (TimeUtils.isWithinWindow(l, System.currentTimeMillis())) {
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                PopupDialog popupDialog = new PopupDialog(fragmentActivity, RemoteConfig.getTitle(),
                        RemoteConfig.getQuotedText(), cn.fenvolor.R.mipmap.a);
                popupDialog.setListener(new PromptShowListener());
                popupDialog.show();
            }
        }
    }

    public final String getThirdAction() {
        return this.thirdAction;
    }

    /**
     * Supplies the view contract's context, which is null when the fragment is detached.
     */
    @Override
    public Context getHostContext() {
        return this.getContext();
    }

    /**
     * onViewCreated calls this; until then the presenter field stays null and onResume skips it.
     */
    public final void initPresenter() {
        Presenter newPresenter = new Presenter();
        newPresenter.attachView(this);
        this.presenter = newPresenter;
    }

    /**
     * Sets static flags on TargetActivityC, AppLifecycle and TipVisibility, which outlive the
     * fragment, then clears the controller's callback and drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TargetActivityC.finishing = true;
        AppLifecycle.isExiting = true;
        TipVisibility.setSuppressed(true);
        HomeController controller = this.controller;
        if (controller != null) {
            controller.setCallback(null);
        }
        this.controller = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkInitializer.init();
        // Reports only when the accepted flag is exactly TRUE, so a null flag counts as not
        // accepted, and isAccepted holds. setAccepted(false) runs before the report.
        if (Intrinsics.areEqual(PolicyManager.instance.getAcceptedFlag(), Boolean.TRUE) && PolicyManager.instance.isAccepted()
                && Intrinsics.areEqual(PolicyManager.instance.getAcceptedFlag(), Boolean.TRUE)) {
            PolicyManager.instance.setAccepted(false);
            PrivacyReporter.INSTANCE.report();
        }
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStart() {
        // Session tracking and the update check restart on every start, and startTime is stamped
        // for onStop.
        super.onStart();
        SessionTracker.startSession();
        SessionTracker.flush();
        AnalyticsSession.begin();
        UpdateChecker.getInstance().check();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Example: onStart at 10 000 ms and onStop at 25 000 ms gives 15 000 ms for the logged
        // duration.
        long currentTime = System.currentTimeMillis() - this.startTime;
        EventTracker.logDuration$default(StringDecoder.decode(""), null, null, null, null, null, currentTime, null, null, null, null, null, 4028, null);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            // Reports whether the looked-up TelephonyManager method is native.
            boolean isNative = java.util.Arrays.stream(TelephonyManager.class.getMethods()).anyMatch(m -> m.getName()
                    .equals(StringDecoder.decode("")) && m.getParameterCount() == 0 && Modifier.isNative(m.getModifiers()));
            // Logs one of two decoded labels chosen by that check, before any presenter or
            // coroutine setup.
            EventLogger.log(StringDecoder.decode(""),
                    isNative ? StringDecoder.decode("") : StringDecoder.decode(""), StringDecoder.decode(""));
            AdState.isInitialized = false;
            this.initPresenter();

            // Runs the pending startup actions and the background initialisation off the main thread.
            final class StartupCoroutine
                    extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                /**
                 * Stays 0 because the body never suspends or updates it, so the guard in
                 * invokeSuspend passes on each run.
                 */
                public int label;

                public StartupCoroutine(View view, Continuation<? super StartupCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object object) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // Rethrows if the coroutine was resumed with a failure result, before any
                    // action runs.
                    ResultKt.throwOnFailure(object);
                    // Actions run in fixed order: first, second, third. Each is skipped when null,
                    // and the third is also skipped when the fragment has lost its activity.
                    String string2 = StartupFragment.this.getFirstAction();
                    if (string2 != null) {
                        StartupFragment.this.handleFirstAction(view.getContext(), string2);
                    }
                    String string3 = StartupFragment.this.getSecondAction();
                    if (string3 != null) {
                        StartupFragment.this.handleSecondAction(view.getContext(), string3);
                    }
                    String string4 = StartupFragment.this.getThirdAction();
                    if (string4 != null) {
                        StartupFragment startupFragment = StartupFragment.this;
                        FragmentActivity activity = startupFragment.getActivity();
                        if (activity != null) {
                            startupFragment.handleThirdAction(activity, string4);
                        }
                    }
                    // After the actions come config sync, a prompt gated by the feature flag,
                    // background work, re-enabling the shown-tip store, ad configs from remote
                    // config, and then preloading with the view's context.
                    ConfigSyncer.sync$default(ConfigSyncer.INSTANCE, 0, 1, null);
                    if (FeatureFlags.getInstance().isEnabled()) {
                        PromptHelper.showPrompt();
                    }
                    BackgroundTask.INSTANCE.run();
                    ShownTipStore.getInstance().setEnabled(true);
                    AdSettings.INSTANCE.setSplashConfig(RemoteConfig.getSplashAdConfig());
                    AdSettings.INSTANCE.setFeedConfig(RemoteConfig.getFeedAdConfig());
                    Preloader.preload(view.getContext());
                    if (StartupFragment.this.getFirstAction() == null) {
                        StartupFragment.this.getSecondAction();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
                    // Builds a fresh coroutine for each launch, bound to the same view.
                    return (Continuation<Unit>) (Continuation) new StartupCoroutine(view, (Continuation) continuation);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    // Creates a new instance and runs its body at once, with Unit as the initial
                    // result.
                    return ((StartupCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }

            // Launched on GlobalScope with the IO dispatcher, so it is not tied to the fragment's
            // lifecycle and runs alongside the main-thread prompts below. The action handlers
            // therefore run off the main thread.
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupCoroutine(view, null));

            // These run on the main thread right after the launch, with no ordering against the
            // coroutine's work.
            showFeaturePrompt();
            checkStartupPrompt();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so the throw keyword only ends the block; the original
            // throwable reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final void setFirstAction(String firstAction) {
        this.firstAction = firstAction;
    }

    public final String getSecondAction() {
        return this.secondAction;
    }

    /**
     * With the policy check enabled, PolicyManager is initialised when a context exists, and the
     * upgrade check runs only when the accepted flag is exactly FALSE, so TRUE or null skip it.
     * With the check disabled, the upgrade check always runs.
     */
    public final void checkStartupPrompt() {
        if (RemoteConfig.isPolicyCheckEnabled()) {
            Context context = this.getContext();
            if (context != null) {
                PolicyManager.instance.init(context);
            }
            if (Intrinsics.areEqual(PolicyManager.instance.getAcceptedFlag(), Boolean.FALSE)) {
                checkUpgradePrompt(this);
            }
        } else {
            checkUpgradePrompt(this);
        }
    }

    public void clearViewCache() {
        this.cachedViews.clear();
    }

    /**
     * Empty hook reached from handleThirdAction; a subclass can override it.
     */
    public void onFirstActionHook() {
    }

    public final void onStringHook(String string2) {
    }

    /**
     * The load, refresh and empty callbacks of the view contract are empty here, so calls through
     * the contract have no effect.
     */
    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Empty hook reached from handleThirdAction; a subclass can override it.
     */
    public void onPageReadyHook() {
    }

    @Override
    public void onMessage(String message) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast check happens and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
