/*
 * Hosts the splash screen: it decides whether this is a first launch, attaches a MainFragment, and
 * reacts to the ad result published by the fragment-scoped AdViewModel. onCreate takes firstLaunch
 * from restored saved state or, failing that, from an intent extra, and registers saveState so the
 * flag survives recreation. onStart subscribes handleAdResult once. That handler either just
 * finishes on a first launch, or records the current EventHub event and routes to MainActivity, an
 * ad or app initialization before finishing. The static skipSplash flag is shared process-wide:
 * startFirstLaunch sets it and onResume clears it on a first launch.
 */
package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import cn.fenvolor.R;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.gyf.immersionbar.NotchUtils;

import app.startup.AppInitializer;

import splash.loader.CooldownStore;
import splash.loader.EventHub;
import feature.splash.EventTracker;
import feature.splash.MainFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import core.base.common.activity.BaseActivity;
import li.protect.strings.runtime.StringDecoder;
import core.base.common.util.ads.AdLoader;
import core.base.common.util.dialogs.DialogGate;
import core.base.common.util.notch.NotchState;
import core.ad.common.config.ConfigProvider;
import core.ad.common.config.manager.AdManager;
import core.ad.common.config.viewmodel.AdViewModel;
import core.launch.common.data.model.Temperature;

public final class SplashActivity extends BaseActivity {
    /**
     * Process-wide rather than per instance; Companion.startFirstLaunch sets it true, and onResume
     * clears it when firstLaunch holds.
     */
    public static boolean skipSplash;
    public static final String STATE_KEY = StringDecoder.decode("");
    public static final String FIRST_LAUNCH_KEY = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Created lazily in onCreate or onNewIntent and then reused, so repeated intents put the same
     * fragment instance back into the container.
     */
    public MainFragment mainFragment;
    public boolean firstLaunch;
    /**
     * Backs findViewCached, keyed by resource id; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Passed to AdLoader.resetFrequency in the READY branch of handleAdResult.
     */
    public final int requestCode = 107;

    // Called once the fragment's ad result is delivered.
    public static final void handleAdResult(SplashActivity activity, String pendingAction, Boolean success) {
        // A first launch ends the splash without reading or recording any event.
        if (activity.firstLaunch) {
            activity.finish();
        } else {
            EventHub.Event event = EventHub.Companion.getEvent(activity);
            // A missing event throws instead of silently finishing.
            if (event == null) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // The event is tracked and saved before the switch, so READY, TIMEOUT and any other
            // value are all recorded.
            EventTracker.INSTANCE.trackandRecord(event);
            EventHub.Companion.saveEvent(activity.getApplication(), event);
            switch (event) {
                case READY:
                    AdManager.Companion.preloadAd(activity);
                    // When the stored preference reads false (it defaults to true if absent), the
                    // ad frequency for requestCode 107 is reset.
                    if (!CommonSharedPrefs.getBoolean(StringDecoder.decode(""), activity, StringDecoder.decode(""), true)) {
                        AdLoader.resetFrequency(activity, activity.requestCode);
                    }
                    if (pendingAction != null && pendingAction.length() != 0) {
                        MainFragment fragment = activity.mainFragment;
                        // MainActivity starts here unless the fragment reports HOT and the config
                        // says an ad is ready; a null fragment yields null, which is not HOT, so
                        // it launches. Example: HOT with an ad ready skips the launch and only
                        // showAd runs; any other temperature launches MainActivity and then also
                        // calls showAd.
                        if ((fragment != null ? fragment.getTemperature() : null) != Temperature.HOT
                                || !ConfigProvider.INSTANCE.getConfig().isAdReady()) {
                            activity.launchMainActivity();
                        }
                        AdManager.Companion.showAd(activity, pendingAction);
                        break;
                    }
                    activity.launchMainActivity();
                    break;
                case TIMEOUT:
                    // On timeout the app initializer starts instead of MainActivity; other events
                    // go straight to finish.
                    AppInitializer.start(AppInitializer.INSTANCE, activity, null, 2, null);
                    break;
                default:
                    break;
            }
            // Every path that is not a first launch ends the splash here after its branch.
            activity.finish();
        }
    }

    public static final void setSkipSplash(boolean skip) {
        SplashActivity.skipSplash = skip;
    }

    public static final boolean getSkipSplash() {
        return skipSplash;
    }

    public static final void updateNotchState(SplashActivity activity) {
        // Runs from the callback that checkNotchAndRedirect posts to the container, so the lookup
        // happens on the UI thread after the current pass.
        NotchState.INSTANCE.setEnabled(NotchUtils.hasNotchScreen(
                (FragmentContainerView) activity.findViewCached(com.filter.camera.lite.R.id.fragment_container)));
    }

    public static final Bundle saveState(SplashActivity activity) {
        // Saves only firstLaunch; onCreate reads it back with a default of false.
        return BundleKt.bundleOf(TuplesKt.to(FIRST_LAUNCH_KEY, activity.firstLaunch));
    }

    public final void launchMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state wins over the intent, so a recreated activity keeps its first-launch
        // decision.
        Bundle restored = getSavedStateRegistry().consumeRestoredStateForKey(STATE_KEY);
        firstLaunch = restored != null
                ? restored.getBoolean(FIRST_LAUNCH_KEY, false)
                : Companion.checkFirstLaunch(Companion, getIntent());
        // Registered after consuming, so the next save writes the current firstLaunch under the
        // same key.
        getSavedStateRegistry().registerSavedStateProvider(STATE_KEY, () -> saveState(this));
        if (firstLaunch) {
            CooldownStore.INSTANCE.markShown(this);
        }
        // checkNotchAndRedirect returns false on every path, so execution always continues to
        // attach the fragment.
        if (checkNotchAndRedirect()) {
            return;
        }
        if (this.mainFragment == null) {
            this.mainFragment = new MainFragment();
        }
        MainFragment fragment = this.mainFragment;
        if (fragment != null) {
            // replace swaps whatever occupies R.id.rd for this fragment; commit is asynchronous,
            // so the fragment is attached later.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rd, fragment, StringDecoder.decode("")).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the intent the activity was created with, because the new intent
        // is not stored through setIntent.
        if (checkNotchAndRedirect()) {
            return;
        }
        if (this.mainFragment == null) {
            this.mainFragment = new MainFragment();
        }
        MainFragment fragment = this.mainFragment;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rd, fragment, StringDecoder.decode("")).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLaunch) {
            // Clears the process-wide flag set by startFirstLaunch once the first-launch splash is
            // visible.
            skipSplash = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment fragment = this.mainFragment;
        if (fragment != null) {
            // A detached fragment gets no subscription.
            if (fragment.isDetached()) {
                return;
            }
            // Scoped to the fragment, not the activity, so it lives as long as that fragment does.
            AdViewModel viewModel = new ViewModelProvider(fragment).get(AdViewModel.class);
            // onStart runs on every return to the foreground; this guard keeps observers from
            // stacking, and the observer is tied to the activity lifecycle.
            if (!viewModel.getResult().hasObservers()) {
                // The pending action is read once, when the subscription is made, and captured by
                // the observer.
                String pendingAction = getIntent().getStringExtra(StringDecoder.decode(""));
                viewModel.getResult().observe(this, success -> handleAdResult(this, pendingAction, success));
            }
        }
    }

    // Schedules a notch check when the intent carries the extra; never stops the caller.
    public final boolean checkNotchAndRedirect() {
        Intent intent = getIntent();
        CharSequence stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra(StringDecoder.decode(""));
        } else {
            stringExtra = null;
        }
        // A missing or empty extra skips the notch work.
        if (stringExtra == null || stringExtra.length() == 0) {
            return false;
        }
        // When the dialog gate allows showing, the notch check is skipped.
        if (DialogGate.INSTANCE.canShow(this)) {
            return false;
        }
        ((FragmentContainerView) findViewCached(com.filter.camera.lite.R.id.fragment_container))
                .post(() -> updateNotchState(this));
        return false;
    }

    @Override
    public void setupStatusBar() {
        // Hides the bars, lets content draw without fitting system windows, and uses light status
        // icons; the settings take effect at init.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.t7);
        statusBar.fitsSystemWindows(false);
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR);
        statusBar.navigationBarColor(R.color.t7);
        statusBar.statusBarDarkFont(false);
        statusBar.init();
    }

    public View findViewCached(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Null results are not cached, so a view missing now is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.az;
    }

    /**
     * Back presses are swallowed: super is not called, so back cannot dismiss the splash.
     */
    @Override
    public void onBackPressed() {}

    public static final class Companion {
        public Companion() {}

        /**
         * Static bridge to readFlagExtra on the given companion.
         */
        public static final boolean checkFirstLaunch(Companion companion, Intent intent) {
            return companion.readFlagExtra(intent);
        }

        public final void updateSkipSplash(boolean skip) {
            SplashActivity.setSkipSplash(skip);
        }

        public final boolean isSkipSplash() {
            return SplashActivity.getSkipSplash();
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, SplashActivity.class);
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public final void startFirstLaunch(Context context) {
            // Sets the shared skipSplash flag before launching, and puts a boolean extra set to
            // true on the intent.
            updateSkipSplash(true);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""),
                    Boolean.TRUE)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public final boolean readFlagExtra(Intent intent) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // True only for a non-null intent whose extras hold this boolean as true; a
                // missing key defaults to false.
                if (extras != null && extras.getBoolean(StringDecoder.decode(""), false)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field is built through
         * this overload with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
