/*
 * Shows a gift screen reached by intent or link. onCreate copies many string extras into fields,
 * rewrites target and count from the link path and from per-target rules, and reports a show
 * event. It then either forwards to a target activity and finishes, or binds the screen. The
 * target string drives everything after that: the lazily derived payload and task key, the colors,
 * images and texts in bindContent, and which activity startTargetActivity opens. Taps on the get
 * button or the animation start a progress bar and load a ConfirmDialog keyed by the task key.
 * Every forward passes through a 2.5-second throttle kept in one static timestamp.
 */
package fenvolor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.fenvolor.R;

import com.airbnb.lottie.LottieAnimationView;
import com.filter.camera.lite.R.id;
import com.bramerel.edit.free.CameraApp;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import li.dwofo.idoelf.dlioefafw.ActivityCleaner;
import li.dwofo.idoelf.dlioefafw.ToastUtils2;
import li.dwofo.idoelf.idjiwls.BaseActivity;
import li.protect.strings.runtime.StringDecoder;
import li.dwofo.idoelf.isajdi.aofdddo.TargetRouter;
import app.sdk.core.ads.loader.ConfirmDialog;
import app.sdk.core.ads.loader.ItemPresenter;
import app.base.core.util.storage.ClickGuard;
import app.base.core.util.storage.GiftRecorder;
import app.core.main.ui.dialog.GiftConfig;
import app.core.main.ui.dialog.ImageManager;
import app.photo.editor.core.config.RemoteConfig;
import li.dwofo.idoelf.isajdi.lediildij.EventReporter;

/**
 * 礼物页
 */
public final class GiftResultActivity extends BaseActivity {

    /**
     * Second path fragment, assigned once in the static initializer and held for the life of the
     * class.
     */
    public static final String uriPathKeyAlt;

    /**
     * Path fragment that onCreate looks for in the incoming URI path when the first fragment does
     * not match; it gates the target check there.
     */
    public static final String uriPathKey;
    /**
     * True only when its extra equals one fixed decoded value, so a missing intent or extra gives
     * false; it is forwarded as a boolean in the outgoing bundle.
     */
    public boolean extraFlag;

    /**
     * Created on the first showConfirmDialog call and reused on later taps; onBackPressed cancels
     * it while the progress bar is running.
     */
    public ConfirmDialog dialog;

    /**
     * Shared helper behind the lazy loaders and startTargetActivity's throttle; the static block
     * builds it through the marker constructor.
     */
    public static final ClickHelper clickHelper;

    /**
     * Second helper instance; its throttle reads and writes the same static lastClickTime as
     * clickHelper, so both share one window.
     */
    public static final ClickHelper typeMapper = new ClickHelper();

    /**
     * Payload sent with every event report. It is computed once, on first use, from target through
     * ImageManager's key lookup, so it reflects target as it stood at that first call.
     */
    public final kotlin.Lazy payloadLazy$delegate = LazyKt.lazy(new SourceKeyLoader());

    /**
     * Task key for ConfirmDialog, onBackPressed's cancel and ItemPresenter. On first use it maps
     * target through normalizeSource and then never changes, even if target is reassigned later.
     */
    public final kotlin.Lazy taskKeyLazy$delegate = LazyKt.lazy(new NormalizedSourceLoader());

    /**
     * Cached result of LazyFlag; when true, onCreate skips reportTask.
     */
    public final kotlin.Lazy specialLazy$delegate = LazyKt.lazy(LazyFlag.instance);
    /**
     * Static, so the 2.5-second throttle spans every instance of this activity and both helpers;
     * it is written only when a click is accepted or through setLastClickTime.
     */
    public static long lastClickTime;

    /**
     * Memo for findCachedView keyed by view id. Only found views are stored, so a missing id is
     * searched again on every lookup.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Selects the texts, images, forwarded activity and lazy keys. It is null until onCreate
     * assigns it, and after that it holds the extra or an empty string before the link and
     * per-target rewrites.
     */
    public String target;

    /**
     * Used as the title in two layouts and compared with the R.string.ps text for color and icon.
     * It defaults to R.string.ne when the extra is absent and is blanked for some targets.
     */
    public String status;

    /**
     * Parsed from a string extra in onCreate. It keeps 1 when parsing fails, and two targets clamp
     * it.
     */
    public int count = 1;

    public String extraSub = "";

    public String extraTag = "";

    /**
     * Default value until onCreate replaces it from the matching extra.
     */
    public String extraOption = StringDecoder.decode("");

    public String pageFlag;

    public String sourceFlag;

    public String extraId;

    public String extraNote = "";

    public String extraDetail = "";

    public String extraMode;

    /**
     * Read in the constructor rather than in onCreate, and passed as the source argument of every
     * EventReporter call.
     */
    public final String extraSource;

    public String extraParam;

    /**
     * When this matches a fixed decoded value after onCreate reads it, the activity forwards
     * immediately with the flag false.
     */
    public String autoFinish = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        uriPathKey = StringDecoder.decode("");
        uriPathKeyAlt = StringDecoder.decode("");
        // The marker constructor only delegates to the no-argument one.
        clickHelper = new ClickHelper(null);
    }

    public GiftResultActivity() {
        String stringExtra;
        Intent intent = getIntent();
        // Falls back to a decoded default when there is no intent or the extra is missing, so the
        // final field always gets a value.
        this.extraSource = (intent == null || (stringExtra = intent.getStringExtra(StringDecoder.decode(""))) == null) ? StringDecoder.decode("") : stringExtra;
    }

    public static final class ClickHelper {
        public ClickHelper() {
        }

        /**
         * Static bridge onto isClickAllowed for callers that hold a helper reference.
         */
        public static final boolean allowsClick(ClickHelper helper) {
            return helper.isClickAllowed();
        }

        // 2.5 秒内的重复点击被忽略
        public final boolean isClickAllowed() {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: with lastClickTime at 10000, a tap at 12000 differs by 2000, which is at
            // most 2500, so it is refused. A tap at 12600 differs by 2600 and is accepted.
            // Math.abs also refuses a tap when the clock has moved back by up to 2.5 seconds.
            if (Math.abs(currentTimeMillis - GiftResultActivity.lastClickTime) <= 2500) {
                return false;
            }
            // Only accepted clicks move the window, so a burst of refused taps does not extend the
            // block.
            GiftResultActivity.lastClickTime = currentTimeMillis;
            return true;
        }

        public final int getPrefixCode(String str) {
            // Returns 88 only when str differs from the first decoded constant and equals the
            // second; null or any other string gives 76.
            if (!Intrinsics.areEqual(str, StringDecoder.decode("")) && Intrinsics.areEqual(str, StringDecoder.decode(""))) {
                return 88;
            }
            return 76;
        }

        public final int getSuffixCode(String str) {
            // Same test as getPrefixCode, mapping the match to 89 and everything else to 75.
            if (!Intrinsics.areEqual(str, StringDecoder.decode("")) && Intrinsics.areEqual(str, StringDecoder.decode(""))) {
                return 89;
            }
            return 75;
        }

        public final String normalizeSource(String str) {
            String normalized;
            if (str != null) {
                // The hash picks a case and equals confirms it. A string whose hash matches but
                // whose text differs breaks out to the shared fallback below, as does null input.
                // Each confirmed match returns its own decoded key at once.
                switch (str.hashCode()) {
                    case -2087169054:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -2073084800:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -1956274138:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -1184737744:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -991937339:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -847676046:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case -350370272:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 202421438:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 203070878:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 396829838:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 507717627:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 1657884956:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    case 1916606360:
                        if (!str.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        normalized = StringDecoder.decode("");
                        return normalized;
                    default:
                        break;
                }
            }
            // Fallback for null, unlisted or hash-colliding input, so the method never returns
            // without a value from the decoder.
            normalized = StringDecoder.decode("");
            return normalized;
        }

        public final int getSourceId(String str) {
            // Both lookups delegate to ImageManager's shared instance; toCode and toKey below are
            // plain aliases for them.
            return ImageManager.instance.getId(str);
        }

        public final String getSourceKey(String str) {
            return ImageManager.instance.getKey(str);
        }

        public final String toKey(String str) {
            return getSourceKey(str);
        }

        public final int toCode(String str) {
            return getSourceId(str);
        }

        public ClickHelper(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean shouldFinishNow() {
        // Returns true, so onCreate always forwards and finishes, and bindContent is never reached
        // from there.
        return true;
    }

    public final int getStatusColor() {
        // Returns R.color.e3 when status equals the R.string.ps text and R.color.f2 otherwise; a
        // null status compares unequal and takes f2.
        return Intrinsics.areEqual(this.status, getString(R.string.ps)) ? R.color.e3 : R.color.f2;
    }

    public final int getStatusIcon() {
        // Same status test as getStatusColor, choosing R.drawable.agl on a match and
        // R.drawable.ac3 otherwise.
        return Intrinsics.areEqual(this.status, getString(R.string.ps)) ? R.drawable.agl : R.drawable.ac3;
    }

    public final String getPayload() {
        return (String) this.payloadLazy$delegate.getValue();
    }

    public final String getTaskKey() {
        return (String) this.taskKeyLazy$delegate.getValue();
    }

    public final boolean isSpecialMode() {
        // The lazy value is boxed, so it is unboxed on each call while the flag itself is read
        // only once.
        return ((Boolean) this.specialLazy$delegate.getValue()).booleanValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public void initStatusBar() {
        // Status bar in R.color.c9 with light text, navigation bar in R.color.t7, and content
        // fitted to system windows; init applies the settings, so it must stay last.
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.c9);
        statusBar.statusBarDarkFont(false);
        statusBar.navigationBarColor(R.color.t7);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        View decorView;
        Window window = getWindow();
        if (window != null) {
            // Window and decor backgrounds are painted R.color.t7 before super.onCreate, and each
            // step is skipped when there is no window.
            window.setBackgroundDrawable(ContextCompat.getDrawable(CameraApp.Companion.getInstance(), R.color.t7));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            decorView = window2.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView != null) {
            decorView.setBackground(ContextCompat.getDrawable(CameraApp.Companion.getInstance(), R.color.t7));
        }
        super.onCreate(bundle);
        // Value 1 is portrait, the fixed orientation for this screen.
        setRequestedOrientation(1);
        String targetExtra;
        // Each extra below uses the same pattern: a missing intent or an absent key falls back to
        // an empty string, a resource string or a decoded default.
        Intent intent = getIntent();
        if (intent == null || (targetExtra = intent.getStringExtra(StringDecoder.decode(""))) == null) {
            targetExtra = "";
        }
        this.target = targetExtra;
        String paramExtra;
        Intent intent2 = getIntent();
        if (intent2 == null || (paramExtra = intent2.getStringExtra(StringDecoder.decode(""))) == null) {
            paramExtra = "";
        }
        this.extraParam = paramExtra;
        String statusExtra;
        Intent intent3 = getIntent();
        if (intent3 == null || (statusExtra = intent3.getStringExtra(StringDecoder.decode(""))) == null) {
            // A missing status falls back to the R.string.ne text, not to an empty string.
            statusExtra = getString(R.string.ne);
        }
        this.status = statusExtra;
        String pageExtra;
        Intent intent4 = getIntent();
        if (intent4 == null || (pageExtra = intent4.getStringExtra(StringDecoder.decode(""))) == null) {
            pageExtra = "";
        }
        this.pageFlag = pageExtra;
        String sourceExtra;
        Intent intent5 = getIntent();
        if (intent5 == null || (sourceExtra = intent5.getStringExtra(StringDecoder.decode(""))) == null) {
            sourceExtra = StringDecoder.decode("");
        }
        this.sourceFlag = sourceExtra;
        String idExtra;
        Intent intent6 = getIntent();
        if (intent6 == null || (idExtra = intent6.getStringExtra(StringDecoder.decode(""))) == null) {
            idExtra = StringDecoder.decode("");
        }
        this.extraId = idExtra;
        String countExtra;
        Intent intent7 = getIntent();
        // The count extra is kept as text here and parsed into count further down, after the other
        // extras.
        if (intent7 == null || (countExtra = intent7.getStringExtra(StringDecoder.decode(""))) == null) {
            countExtra = StringDecoder.decode("");
        }
        String stringExtra;
        Intent intent8 = getIntent();
        if (intent8 == null || (stringExtra = intent8.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = StringDecoder.decode("");
        }
        this.extraMode = stringExtra;
        Intent intent9 = getIntent();
        if (intent9 == null || (stringExtra = intent9.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = "";
        }
        this.extraTag = stringExtra;
        Intent intent10 = getIntent();
        if (intent10 == null || (stringExtra = intent10.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = StringDecoder.decode("");
        }
        this.extraSub = stringExtra;
        Intent intent11 = getIntent();
        if (intent11 == null || (stringExtra = intent11.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = StringDecoder.decode("");
        }
        this.autoFinish = stringExtra;
        Intent intent12 = getIntent();
        if (intent12 == null || (stringExtra = intent12.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = StringDecoder.decode("");
        }
        this.extraOption = stringExtra;
        Intent intent13 = getIntent();
        // Null-tolerant comparison, so a missing intent or extra makes the flag false rather than
        // throwing.
        this.extraFlag = Intrinsics.areEqual(intent13 != null ? intent13.getStringExtra(StringDecoder.decode("")) : null, StringDecoder.decode(""));
        Intent intent14 = getIntent();
        if (intent14 == null || (stringExtra = intent14.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = "";
        }
        this.extraNote = stringExtra;
        Intent intent15 = getIntent();
        if (intent15 != null) {
            intent15.getStringExtra(StringDecoder.decode(""));
        }
        Intent intent16 = getIntent();
        if (intent16 == null || (stringExtra = intent16.getStringExtra(StringDecoder.decode(""))) == null) {
            stringExtra = "";
        }
        this.extraDetail = stringExtra;
        // A missing or non-numeric count leaves 1. For example "3" gives 3 and "abc" gives 1. Zero
        // and negative values parse as they are and are handled by the per-target rules below.
        int parsedCount = 1;
        try {
            parsedCount = Integer.parseInt(countExtra);
        } catch (Exception e) {
        }
        this.count = parsedCount;
        Intent intent17 = getIntent();
        Uri data;
        String path;
        // Link handling: when the URI path contains the first fragment, target is replaced
        // outright. Otherwise a path containing uriPathKey triggers the check that follows. Both
        // contains tests are case-sensitive, and a missing intent, URI or path skips both.
        boolean matchesFirstPath = intent17 != null && (data = intent17.getData()) != null && (path = data.getPath()) != null
                && StringsKt.contains(path, StringDecoder.decode(""), false);
        if (matchesFirstPath) {
            this.target = StringDecoder.decode("");
        } else {
            Intent intent18 = getIntent();
            Uri data2;
            String path2;
            boolean matchesSecondPath = intent18 != null && (data2 = intent18.getData()) != null && (path2 = data2.getPath()) != null
                    && StringsKt.contains(path2, uriPathKey, false);
            if (matchesSecondPath) {
                CharSequence charSequence = this.target;
                // An empty or missing target under the second path gets a default before it is
                // validated.
                if (charSequence == null || charSequence.length() == 0) {
                    this.target = StringDecoder.decode("");
                }
                // A target that equals none of the listed values is replaced by a fixed one, so
                // under this path only listed targets, or the default just assigned, survive.
                if (!Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)
                        && !Intrinsics.areEqual(StringDecoder.decode(""), this.target)) {
                    this.target = StringDecoder.decode("");
                }
            }
        }
        // Per-target adjustments run after the link rewrites, so they see the final target;
        // targets without a case are left untouched.
        String str2 = this.target;
        if (str2 != null) {
            switch (str2.hashCode()) {
                case -1956274138:
                    if (str2.equals(StringDecoder.decode(""))) {
                        // A count above 1 switches to another target, and a count below 1 is
                        // raised to 1. For example, count 0 becomes 1, while count 3 keeps 3 and
                        // changes target.
                        if (this.count > 1) {
                            this.target = StringDecoder.decode("");
                        } else if (this.count < 1) {
                            this.count = 1;
                        }
                    }
                    break;
                case -1061434078:
                    if (str2.equals(StringDecoder.decode(""))) {
                        this.status = "";
                    }
                    break;
                case -991937339:
                    if (str2.equals(StringDecoder.decode(""))) {
                        // A non-blank pageFlag equal to one of two fixed values picks a
                        // replacement target; a null, blank or other flag keeps target. In both
                        // branches status is blanked afterward.
                        if (this.pageFlag != null && !StringsKt.isBlank(this.pageFlag) && Intrinsics.areEqual(this.pageFlag, StringDecoder.decode(""))) {
                            this.target = StringDecoder.decode("");
                        } else if (this.pageFlag != null && !StringsKt.isBlank(this.pageFlag) && Intrinsics.areEqual(this.pageFlag, StringDecoder.decode(""))) {
                            this.target = StringDecoder.decode("");
                        }
                        this.status = "";
                    }
                    break;
                case -350370272:
                    // Ensures at least two: a count of 0 or 1 becomes 2, while 5 stays 5.
                    if (str2.equals(StringDecoder.decode("")) && this.count < 2) {
                        this.count = 2;
                    }
                    break;
                case 507717627:
                    if (str2.equals(StringDecoder.decode(""))) {
                        // Same pageFlag rule as the earlier case, with its own two replacement
                        // targets; status is blanked either way.
                        if (this.pageFlag != null && !StringsKt.isBlank(this.pageFlag) && Intrinsics.areEqual(this.pageFlag, StringDecoder.decode(""))) {
                            this.target = StringDecoder.decode("");
                        } else if (this.pageFlag != null && !StringsKt.isBlank(this.pageFlag) && Intrinsics.areEqual(this.pageFlag, StringDecoder.decode(""))) {
                            this.target = StringDecoder.decode("");
                        }
                        this.status = "";
                    }
                    break;
                case 1570040239:
                    str2.equals(StringDecoder.decode(""));
                    break;
                default:
                    break;
            }
        }
        // This is the first call to getPayload, so the payload is fixed here from the target as
        // adjusted above.
        EventReporter.reportShow(StringDecoder.decode(""), this.extraSource, null, null, null, null, null, getPayload(), null, null, null, null, 3964, null);
        // Immediate forward with the flag false. finish runs even if the throttle refuses the
        // call, and the forward just below then falls inside the 2.5-second window this call
        // opened.
        if (Intrinsics.areEqual(this.autoFinish, StringDecoder.decode(""))) {
            startTargetActivity(false);
            finish();
        }
        if (shouldFinishNow()) {
            // Forwards through the default-argument bridge, which passes false, then finishes and
            // reports the action.
            startTargetActivityDefault(this, false, 1, null);
            finish();
            EventReporter.reportAction(StringDecoder.decode(""), this.extraSource, StringDecoder.decode(""), null, null, null, null, null, null, null, getPayload(), null, null, null, null, null, null, 130040, null);
        } else {
            // Wires the screen only when shouldFinishNow returns false.
            bindContent();
        }
        // The task report is skipped whenever the cached feature flag is on.
        if (!isSpecialMode()) {
            reportTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ActivityCleaner is given this activity after the base teardown has run.
        ActivityCleaner.release(this);
    }

    public final void reportTask() {
        // Reports the lazily derived task key; the first call here fixes the key if nothing has
        // read it yet.
        ItemPresenter.report(getTaskKey());
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimationView lottieAnimationView = (AnimationView) findCachedView(R.id.lottieView);
        // Starts playback only when the view exists and is not already running, so returning to
        // the screen does not restart a running animation.
        if (!(lottieAnimationView != null && lottieAnimationView.isAnimating())) {
            AnimationView animationView = (AnimationView) findCachedView(R.id.lottieView);
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AnimationView lottieAnimationView = (AnimationView) findCachedView(R.id.lottieView);
        if (lottieAnimationView != null && !lottieAnimationView.isAnimating()) {
            AnimationView animationView = (AnimationView) findCachedView(R.id.lottieView);
            if (animationView != null) {
                animationView.pauseAnimation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the progress bar is running, Back stops it and cancels the pending dialog load
        // under the same task key; the return keeps the activity open.
        if (((PromoView) findCachedView(R.id.circle_progress_bar)).isInProgress()) {
            ((PromoView) findCachedView(R.id.circle_progress_bar)).stopProgress();
            ConfirmDialog confirmDialog = this.dialog;
            if (confirmDialog != null) {
                confirmDialog.cancel(getTaskKey());
            }
            return;
        }
        // Otherwise the back action is reported, and the activity closes only when the remote flag
        // is off; with the flag on, Back does nothing more.
        EventReporter.reportAction(StringDecoder.decode(""), this.extraSource, StringDecoder.decode(""), null, null, null, null, null, null, null, getPayload(), null, null, null, null, null, null, 130040, null);
        if (!RemoteConfig.isNonZeroFlagTwoOn()) {
            super.onBackPressed();
        }
    }

    public final void showConfirmDialog() {
        ((PromoView) findCachedView(R.id.circle_progress_bar)).startProgress();
        ConfirmDialog confirmDialog = this.dialog;
        // Reuses the dialog from an earlier tap, so setup runs again on the same instance with a
        // fresh callback.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog();
        }
        this.dialog = confirmDialog;
        confirmDialog.setup(this, new ConfirmDialog.Callback() {
            @Override
            public void onFailure() {
                ((PromoView) GiftResultActivity.this.findCachedView(R.id.circle_progress_bar)).stopProgress();
                // A status equal to either of two fixed values shows a decoded message; any other
                // status, including an empty one, shows the R.string.a4m text. The progress bar is
                // stopped first in both cases.
                if (Intrinsics.areEqual(StringDecoder.decode(""), GiftResultActivity.getStatus(GiftResultActivity.this))
                        || Intrinsics.areEqual(StringDecoder.decode(""), GiftResultActivity.getStatus(GiftResultActivity.this))) {
                    ToastUtils2.showText(GiftResultActivity.this, StringDecoder.decode(""));
                } else {
                    ToastUtils2.showRes(GiftResultActivity.this, R.string.a4m);
                }
            }

            @Override
            public void onSuccess() {
                ((PromoView) GiftResultActivity.this.findCachedView(R.id.circle_progress_bar)).stopProgress();
                // The grant is recorded before forwarding with the flag true, and only then is
                // this screen closed.
                GiftRecorder.instance.setGranted(true);
                GiftResultActivity.startTargetActivityFrom(GiftResultActivity.this, true);
                GiftResultActivity.this.finish();
            }
        });
        // The load uses the same task key that onBackPressed passes to cancel, and the action
        // report follows the request.
        confirmDialog.load(getTaskKey());
        EventReporter.reportAction(StringDecoder.decode(""), this.extraSource, StringDecoder.decode(""), null, null, null, null, null, null, null, getPayload(), null, null, null, null, null, null, 130040, null);
    }

    public final void startTargetActivity(boolean z) {
        Intent intent;
        // A refused call returns before anything is built, so a second forward within 2.5 seconds
        // of an accepted one does nothing.
        if (!this.clickHelper.isClickAllowed()) {
            return;
        }
        // The bundle collects every parsed extra, but it is attached only when the activity route
        // below is taken.
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), false);
        bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        bundle.putString(StringDecoder.decode(""), this.target);
        bundle.putBoolean(StringDecoder.decode(""), z);
        bundle.putBoolean(StringDecoder.decode(""), this.extraFlag);
        // These two fields travel as booleans of equality with fixed values, not as their strings;
        // a null field gives false.
        bundle.putBoolean(StringDecoder.decode(""), Intrinsics.areEqual(this.sourceFlag, StringDecoder.decode("")));
        bundle.putBoolean(StringDecoder.decode(""), Intrinsics.areEqual(this.extraId, StringDecoder.decode("")));
        bundle.putInt(StringDecoder.decode(""), this.count);
        bundle.putString(StringDecoder.decode(""), this.extraMode);
        bundle.putString(StringDecoder.decode(""), this.extraSub);
        bundle.putString(StringDecoder.decode(""), this.status);
        bundle.putString(StringDecoder.decode(""), this.extraParam);
        bundle.putString(StringDecoder.decode(""), this.extraTag);
        bundle.putString(StringDecoder.decode(""), this.extraOption);
        bundle.putString(StringDecoder.decode(""), this.extraNote);
        bundle.putString(StringDecoder.decode(""), this.extraDetail);
        // Labelled blocks choose the activity. One target opens SpecialTargetActivity, five others
        // open FeatureTargetActivity, and a null, unlisted or hash-colliding target drops to
        // DefaultTargetActivity.
        String str12 = this.target;
        chosen:
        {
            unmatched:
            {
                if (str12 != null) {
                    switch (str12.hashCode()) {
                        case 1018011361:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            break;
                        case 1294103254:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            break;
                        case 1307802003:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            break;
                        case 1570040239:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            break;
                        case 1916606360:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            intent = new Intent(this, SpecialTargetActivity.class);
                            break chosen;
                        case 2128851821:
                            if (!str12.equals(StringDecoder.decode(""))) {
                                break unmatched;
                            }
                            break;
                        default:
                            break unmatched;
                    }
                    intent = new Intent(this, FeatureTargetActivity.class);
                    break chosen;
                }
            }
            intent = new Intent(this, DefaultTargetActivity.class);
        }
        // For any target other than five fixed values, the bundle is attached and the chosen
        // activity is started. For those five, the intent is dropped and TargetRouter opens the
        // target instead, with a null target replaced by a default.
        if (!Intrinsics.areEqual(this.target, StringDecoder.decode("")) && !Intrinsics.areEqual(this.target, StringDecoder.decode("")) && !Intrinsics.areEqual(this.target, StringDecoder.decode("")) && !Intrinsics.areEqual(this.target, StringDecoder.decode("")) && !Intrinsics.areEqual(this.target, StringDecoder.decode(""))) {
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        String str13 = this.target;
        if (str13 == null) {
            str13 = StringDecoder.decode("");
        }
        TargetRouter.open(this, str13);
    }

    public final void bindContent() {
        ((TextView) findCachedView(R.id.tvContent)).setOnClickListener(view -> onContentClick(this, view));
        // Each target case sets the title color, image, title and body, then leaves through break
        // content. A null or unmatched target falls through to the default block after the switch.
        String str2 = this.target;
        content:
        {
            if (str2 != null) {
                switch (str2.hashCode()) {
                    case -2087169054: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.ti);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.a9w);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pp);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case -2073084800: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // The free-day count decides the body. Above 1 it fills the R.string.ng
                        // template; for example, 7 formats the template with "7". At 1 or less,
                        // the fixed R.string.aik text is shown.
                        int days = GiftConfig.getFreeDays();
                        setTitleColor(R.color.ft);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.ab3);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pt);
                        }
                        if (days > 1) {
                            String text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(days)}, 1));
                            TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                            if (tvGiftContent == null) {
                                break content;
                            }
                            tvGiftContent.setText(text);
                            break content;
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case -1956274138: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.f2);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.aai);
                        }
                        String text;
                        // The body comes from the status template or the day template depending on
                        // the config switch. This case also forces the body visible and uses
                        // status itself as the title.
                        if (GiftConfig.isStatusTextEnabled()) {
                            text = String.format(getString(R.string.nh), Arrays.copyOf(new Object[]{this.status}, 1));
                        } else {
                            text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(GiftConfig.getStatusDays())}, 1));
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(text);
                            tvGiftContent.setVisibility(View.VISIBLE);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle == null) {
                            break content;
                        }
                        tvGiftTitle.setText(this.status);
                        break content;
                    }
                    case -1184737744: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.dx);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.a_1);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pq);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case -991937339: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.dk);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.agp);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pw);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case -847676046: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.fv);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.adc);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pv);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case -350370272: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // Color and icon follow status through getStatusColor and getStatusIcon,
                        // so a status equal to the R.string.ps text gives e3 with agl, and
                        // anything else gives f2 with ac3.
                        setTitleColor(getStatusColor());
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(getStatusIcon());
                        }
                        String text;
                        // Same choice as the earlier status case, but driven by the alternative
                        // switch and day count.
                        if (GiftConfig.isAltStatusTextEnabled()) {
                            text = String.format(getString(R.string.nh), Arrays.copyOf(new Object[]{this.status}, 1));
                        } else {
                            text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(GiftConfig.getAltStatusDays())}, 1));
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(text);
                            tvGiftContent.setVisibility(View.VISIBLE);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle == null) {
                            break content;
                        }
                        tvGiftTitle.setText(this.status);
                        break content;
                    }
                    case 202421438: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // Same day rule as the free-day case, using the bonus count; for example,
                        // 1 shows R.string.aik and 3 fills the template with "3".
                        int days = GiftConfig.getBonusDays();
                        setTitleColor(R.color.dk);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.agp);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pw);
                        }
                        if (days > 1) {
                            String text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(days)}, 1));
                            TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                            if (tvGiftContent == null) {
                                break content;
                            }
                            tvGiftContent.setText(text);
                            break content;
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case 203070878: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // Same day rule, using the extra-day count and the same image and title as
                        // the bonus case.
                        int days = GiftConfig.getExtraDays();
                        setTitleColor(R.color.dk);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.agp);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pw);
                        }
                        if (days > 1) {
                            String text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(days)}, 1));
                            TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                            if (tvGiftContent == null) {
                                break content;
                            }
                            tvGiftContent.setText(text);
                            break content;
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case 396829838: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.e3);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.a9y);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.po);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case 507717627: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // Same look as the default block below, set explicitly for this target.
                        setTitleColor(R.color.ft);
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pt);
                        }
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.ab3);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case 957375725: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        setTitleColor(R.color.ti);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.a9x);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.ed);
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    case 1657884956: {
                        if (!str2.equals(StringDecoder.decode(""))) {
                            break;
                        }
                        // Same day rule, using the trial count, with the R.string.pt title and
                        // R.drawable.ab3 image.
                        int days = GiftConfig.getTrialDays();
                        setTitleColor(R.color.ft);
                        ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
                        if (ivPic != null) {
                            ivPic.setImageResource(R.drawable.ab3);
                        }
                        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
                        if (tvGiftTitle != null) {
                            tvGiftTitle.setText(R.string.pt);
                        }
                        if (days > 1) {
                            String text = String.format(getString(R.string.ng), Arrays.copyOf(new Object[]{String.valueOf(days)}, 1));
                            TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                            if (tvGiftContent == null) {
                                break content;
                            }
                            tvGiftContent.setText(text);
                            break content;
                        }
                        TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
                        if (tvGiftContent != null) {
                            tvGiftContent.setText(R.string.aik);
                        }
                        break content;
                    }
                    default:
                        break;
                }
            }
            // Default look for targets without a case: R.color.ft, the R.string.pt title,
            // R.drawable.ab3 and the R.string.aik body.
            setTitleColor(R.color.ft);
            TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
            if (tvGiftTitle != null) {
                tvGiftTitle.setText(R.string.pt);
            }
            ImageView ivPic = (ImageView) findCachedView(R.id.ivPic);
            if (ivPic != null) {
                ivPic.setImageResource(R.drawable.ab3);
            }
            TextView tvGiftContent = (TextView) findCachedView(R.id.tvGiftContent);
            if (tvGiftContent != null) {
                tvGiftContent.setText(R.string.aik);
            }
        }
        // The get and close buttons are null-checked, but tvContent and lottieView are not, so the
        // layout must contain both.
        TextView tvGet = (TextView) findCachedView(R.id.tvGet);
        if (tvGet != null) {
            tvGet.setOnClickListener(view -> onGetClick(this, view));
        }
        FrameLayout ivClose = (FrameLayout) findCachedView(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener(view -> onCloseClick(this, view));
        }
        AnimationView lottieView = (AnimationView) findCachedView(R.id.lottieView);
        // Tapping the animation opens the same dialog flow as the get button.
        lottieView.setOnClickListener(view -> onAnimationClick(this, view));
        lottieView.setVisibility(View.VISIBLE);
        // The asset folder and the R.raw.n animation are set after the view is made visible, and
        // tvContent is shown last.
        lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        ((AnimationView) findCachedView(R.id.lottieView)).setAnimation(R.raw.n);
        ((TextView) findCachedView(R.id.tvContent)).setVisibility(View.VISIBLE);
    }

    public final void setTitleColor(int i) {
        // Resolves the color resource once and applies it to the free-use label and the title,
        // skipping either view if it is absent.
        int color = ContextCompat.getColor(this, i);
        TextView tvFreeUse = (TextView) findCachedView(R.id.tvFreeUse);
        if (tvFreeUse != null) {
            tvFreeUse.setTextColor(color);
        }
        TextView tvGiftTitle = (TextView) findCachedView(R.id.tvGiftTitle);
        if (tvGiftTitle != null) {
            tvGiftTitle.setTextColor(color);
        }
    }

    public static final void onCloseClick(GiftResultActivity this$0, View it) {
        // Close finishes first and then reports the close action with the cached payload.
        this$0.finish();
        EventReporter.reportAction(StringDecoder.decode(""), this$0.extraSource, StringDecoder.decode(""), null, null, null, null, null, null, null, this$0.getPayload(), null, null, null, null, null, null, 130040, null);
    }

    public static final void onGetClick(GiftResultActivity this$0, View it) {
        // ClickGuard filters repeated taps before the dialog flow begins.
        if (ClickGuard.isAllowed()) {
            this$0.showConfirmDialog();
        }
    }

    public static final void onAnimationClick(GiftResultActivity this$0, View it) {
        // The animation is hidden and paused even when ClickGuard refuses the tap.
        if (ClickGuard.isAllowed()) {
            this$0.showConfirmDialog();
        }
        ((AnimationView) this$0.findCachedView(R.id.lottieView)).setVisibility(View.GONE);
        ((AnimationView) this$0.findCachedView(R.id.lottieView)).pauseAnimation();
    }

    public static final void onContentClick(GiftResultActivity this$0, View it) {
        // Records target, forwards with the flag false (subject to the 2.5-second throttle),
        // closes this screen, then reports.
        GiftRecorder.instance.recordTarget(this$0.target);
        startTargetActivityDefault(this$0, false, 1, null);
        this$0.finish();
        EventReporter.reportAction(StringDecoder.decode(""), this$0.extraSource, StringDecoder.decode(""), null, null, null, null, null, null, null, this$0.getPayload(), null, null, null, null, null, null, 130040, null);
    }

    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        // A hit comes straight from the map; a miss calls findViewById and caches only a non-null
        // result.
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public static void startTargetActivityDefault(GiftResultActivity giftResultActivity, boolean z, int i, Object object) {
        // Bit 0 of the mask means the caller omitted z, so it is forced to false; for example,
        // mask 1 with z true still forwards with false. The last argument is ignored.
        if ((i & 1) != 0) {
            z = false;
        }
        giftResultActivity.startTargetActivity(z);
    }

    public static final void startTargetActivityFrom(GiftResultActivity giftResultActivity, boolean z) {
        // Static entry that the dialog success callback uses to forward with an explicit flag.
        giftResultActivity.startTargetActivity(z);
    }

    public static final long getLastClickTime() {
        // Shared throttle timestamp in milliseconds.
        return GiftResultActivity.lastClickTime;
    }

    public static final void setLastClickTime(long j) {
        // Setting this to the current time blocks every forward for the next 2.5 seconds.
        GiftResultActivity.lastClickTime = j;
    }

    public static final String getStatus(GiftResultActivity giftResultActivity) {
        // Accessor that lets the dialog callback read status.
        return giftResultActivity.status;
    }

    public static final String getTarget(GiftResultActivity giftResultActivity) {
        // Accessor that lets the lazy loaders read target.
        return giftResultActivity.target;
    }

    private final class SourceKeyLoader extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {

        SourceKeyLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Runs once, on the first getPayload call, and reads target as it is at that moment.
            return GiftResultActivity.clickHelper.getSourceKey(GiftResultActivity.getTarget(GiftResultActivity.this));
        }
    }

    private final class NormalizedSourceLoader extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {

        NormalizedSourceLoader() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Runs once, on the first getTaskKey call, normalizing target as it is at that moment.
            return GiftResultActivity.clickHelper.normalizeSource(GiftResultActivity.getTarget(GiftResultActivity.this));
        }
    }
}
