/*
 * Runs a spin-to-win screen where both the start button and the animation check the user's balance
 * against the lottery cost and the remaining spins, then load a rewarded ad. When a shown ad is
 * dismissed, the activity either spins the wheel through updateLotteryState or, if the request
 * came from the result dialog's last callback, opens a reward SpinDialog. The wheel's result
 * listener maps the stop value to a mode, refreshes the remaining-count text and opens a
 * SpinDialog whose callbacks can start another ad. The fields rewardPending, rewardAmount and
 * rewardGranted carry state across the asynchronous ad callbacks, and lotteryState is appended to
 * the tracked names from the wheel and the dialogs.
 */
package fenvolor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.filter.camera.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.random.Random;

import li.protect.strings.runtime.StringDecoder;
import lib.base.app.common.ad.AdConfig;
import app.sdk.core.ads.loader.AdLoaderKt;
import lib.base.app.common.data.ResourceViewModel;
import lib.base.app.common.data.loading.LoadingDialog;
import lib.base.app.common.lottery.SpinDialog;
import lib.base.app.common.track.Tracker;
import lib.base.app.ui.BaseActivity;
import lib.ext.view.click.ViewClickKt;
import lib.store.app.data.lottery.LotteryStore;
import lib.util.helper.FilterPresenter;
import lib.util.helper.Toaster;
import lib.window.bar.StatusBarConfig;

import sdk.ads.core.listener.AdEventListener;
import sdk.ads.core.listener.AdResult;
import sdk.ads.core.listener.reward.OnShowListener;
import sdk.ads.core.listener.reward.ShowResult;
import sdk.ads.core.placement.AdPlacement;

public final class LotteryActivity extends BaseActivity {

    /**
     * Caches views by resource id for findViewCached and is never cleared here.
     */
    public Map<Integer,View> viewCache = new LinkedHashMap<>();

    /**
     * Non-null only while a loading dialog is shown, which lets showLoadingDialog avoid stacking a
     * second one.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set by updateLotteryState from the remaining count and appended to tracked names; it starts
     * at 1.
     */
    public int lotteryState = 1;
    /**
     * Fragment-manager tag used when showing the loading dialog.
     */
    public final String fragmentTag = StringDecoder.decode("");

    /**
     * Holds twice the mode picked by the wheel listener, and onAdDismissed halves it back. For
     * example, mode 3 is stored here as 6 and later restored with setMode(3).
     */
    public int rewardAmount;

    /**
     * True when the ad was requested from the result dialog's last callback rather than for a
     * spin; both ad failure and dismissal clear it.
     */
    public boolean rewardPending;

    /**
     * Reset before each load and set by the show listener; onAdDismissed grants a spin or a reward
     * only when it is true.
     */
    public boolean rewardGranted;

    /**
     * Checks the cache first, then findViewById. Null results are not cached, so a view that is
     * missing now is searched for again on the next call.
     */
    public View findViewCached(int resId) {
        Map<Integer, View> cache = viewCache;
        View cached = cache.get(resId);
        if (cached != null) {
            return cached;
        }
        View located = findViewById(resId);
        if (located != null) {
            cache.put(resId, located);
        }
        return located;
    }

    @Override
    public int getLayoutId() {
        return cn.fenvolor.R.layout.aw;
    }

    @Override
    public void initStatusBar() {
        // Uses dark status-bar icons with the configured bar colors; none of the settings take
        // effect until apply() runs.
        StatusBarConfig statusBarConfig = StatusBarConfig.create(this);
        statusBarConfig.setLightIcons(false);
        statusBarConfig.setStatusBarColor(cn.fenvolor.R.color.t7);
        statusBarConfig.setNavigationBarColor(cn.fenvolor.R.color.ti);
        statusBarConfig.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initContent and setupListeners look up views, so they run after super.onCreate.
        super.onCreate(savedInstanceState);
        initContent();
        setupListeners();
    }

    /**
     * Logs the screen event, then fills the remaining-spins text and the rules text.
     */
    public final void initContent() {
        // the last two arguments are the default-argument mask and marker
        Tracker.trackEvent(StringDecoder.decode(""), null, null, null,
                null, null, null, null, null, null,
                null, null, 4094, null);
        updateResidueText();
        showRules();
    }

    /**
     * Wires the back, start-button, animation and wheel-result handlers; the casts assume the
     * layout's view types.
     */
    public final void setupListeners() {
        ImageView ivBack = (ImageView) findViewCached(R.id.iv_back);
        // Back tracks an action and then closes the activity.
        ivBack.setOnClickListener(view -> {
            Tracker.trackAction(StringDecoder.decode(""), null,
                    null, StringDecoder.decode(""), null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, 131062, null);
            finish();
        });

        // 点击抽奖按钮
        ViewClickKt.setThrottledClick(findViewCached(R.id.iv_start_lottery), 0L, v -> {
            Tracker.trackAction(StringDecoder.decode(""), null,
                    null, StringDecoder.decode(""), null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, 131062, null);
            // A spin needs a balance strictly above the cost and canSpin() to be true. For
            // example, a balance of 10 with a cost of 10 shows the a13 toast and loads no ad.
            if (ResourceViewModel.holder.getUser().getBalance() > LotteryStore.shared.getCost()) {
                if (LotteryStore.shared.canSpin()) {
                    loadRewardedAd();
                } else {
                    Toaster.show(cn.fenvolor.R.string.a13);
                }
            } else {
                Toaster.show(cn.fenvolor.R.string.a13);
            }
            return Unit.INSTANCE;
        }, 1, null);
        // 点击抽奖动画
        ViewClickKt.setThrottledClick(findViewCached(R.id.lottie_view), 0L, v -> {
            Tracker.trackAction(StringDecoder.decode(""), null,
                    null, StringDecoder.decode(""), null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, 131062, null);
            // Runs exactly the same checks as the start button, so a change to one must be copied
            // to the other.
            if (ResourceViewModel.holder.getUser().getBalance() > LotteryStore.shared.getCost()) {
                if (LotteryStore.shared.canSpin()) {
                    loadRewardedAd();
                } else {
                    Toaster.show(cn.fenvolor.R.string.a13);
                }
            } else {
                Toaster.show(cn.fenvolor.R.string.a13);
            }
            return Unit.INSTANCE;
        }, 1, null);
        LotteryWheelView lotteryView = (LotteryWheelView) findViewCached(R.id.lottery_view);
        // Receives the wheel's stop value and first refreshes the count, which updateLotteryState
        // already decremented before spinning.
        lotteryView.setListener(value -> {
            int mode;
            updateResidueText();
            // Maps 4 to mode 3 and 8 to mode 1; 5 and every other value give mode 0.
            if (value == 4) {
                mode = 3;
            } else if (value == 5) {
                mode = 0;
            } else if (value == 8) {
                mode = 1;
            } else {
                mode = 0;
            }

            // Logs the result with the current lotteryState appended to the event name.
            Tracker.trackEvent(StringDecoder.decode("") + lotteryState, null,
                    null, null, null, null,
                    null, null, null, null, null,
                    null, 4094, null);


            LotteryStore.shared.setMode(mode);

            // Copied into an effectively final local so the dialog lambdas can capture it.
            int finalMode = mode;
            SpinDialog spinDialog = new SpinDialog(this, true, finalMode, false,
                    () -> {
                        Tracker.trackAction(StringDecoder.decode("") + lotteryState, null,
                                null, StringDecoder.decode(""), null, null,
                                null, null, null, null, null, null, null,
                                null, null, null, null, 131062, null);
                        return Unit.INSTANCE;
                    }, () -> {
                        Tracker.trackAction(StringDecoder.decode("") + lotteryState, null,
                                null, StringDecoder.decode(""), null, null,
                                null, null, null, null, null, null, null,
                                null, null, null, null, 131062, null);
                        return Unit.INSTANCE;
                    }, () -> {
                        // The spin-again callback repeats the balance and canSpin checks, then
                        // loads an ad without setting rewardPending, so dismissing the ad spins
                        // the wheel.
                        if (ResourceViewModel.holder.getUser().getBalance() > LotteryStore.shared.getCost()) {
                            if (LotteryStore.shared.canSpin()) {
                                Tracker.trackAction(StringDecoder.decode("") + lotteryState, null,
                                        null, StringDecoder.decode(""), null, null,
                                        null, null, null, null, null, null, null,
                                        null, null, null, null, 131062, null);

                                loadRewardedAd();
                            } else {
                                Toaster.show(cn.fenvolor.R.string.a13);
                            }
                        } else {
                            Toaster.show(cn.fenvolor.R.string.a13);
                        }
                        return Unit.INSTANCE;
                    }, () -> {
                        // This callback checks only the balance, not canSpin. It flags the ad as a
                        // reward request and stores finalMode * 2; for example, mode 1 gives a
                        // rewardAmount of 2.
                        if (ResourceViewModel.holder.getUser().getBalance() > LotteryStore.shared.getCost()) {
                            Tracker.trackAction(StringDecoder.decode("") + lotteryState, null,
                                    null, StringDecoder.decode(""), null, null,
                                    null, null, null, null, null, null, null,
                                    null, null, null, null, 131062, null);

                            rewardPending = true;
                            rewardAmount = finalMode * 2;
                            loadRewardedAd();
                        } else {
                            Toaster.show(cn.fenvolor.R.string.a13);
                        }
                        return Unit.INSTANCE;
                    }, 8, null);


            spinDialog.show();
        });
    }


    public final void updateResidueText() {
        int residue = LotteryStore.shared.getRemaining();
        // Builds the text as prefix, count and suffix: the count uses color bg, the surrounding
        // parts use bh, all at size 14, and build() applies it to the TextView.
        FilterPresenter filterPresenter = FilterPresenter.of((TextView) findViewCached(R.id.tv_residue_num));
        filterPresenter.append(StringDecoder.decode(""));
        filterPresenter.color(ContextCompat.getColor(this, cn.fenvolor.R.color.bh));
        filterPresenter.size(14, true);

        filterPresenter.append(String.valueOf(residue));
        filterPresenter.color(ContextCompat.getColor(this, cn.fenvolor.R.color.bg));
        filterPresenter.size(14, true);

        filterPresenter.append(StringDecoder.decode(""));
        filterPresenter.color(ContextCompat.getColor(this, cn.fenvolor.R.color.bh));
        filterPresenter.size(14, true);
        filterPresenter.build();
    }

    public final void updateLotteryState() {
        // Chooses the wheel target from the remaining count before decrementing it.
        int residue = LotteryStore.shared.getRemaining();
        boolean hasBonus = LotteryStore.shared.hasBonus();
        int mode = 6;
        // Remaining 1 gives state 5 and mode 5; 2 gives state 4 and mode 6; 3 gives state 3 and
        // mode 1; 4 gives state 2 and mode 1, unless hasBonus keeps 6; 5 gives state 1 with a
        // random branch; any other count gives state 1 and mode 6.
        switch (residue) {
            case 1:
                lotteryState = 5;
                mode = 5;
                break;
            case 2:
                lotteryState = 4;
                break;
            case 3:
                lotteryState = 3;
                mode = 1;
                break;
            case 4:
                lotteryState = 2;
                if (!hasBonus) {
                    mode = 1;
                }
                break;
            case 5:
                lotteryState = 1;
                // With probability 0.8 the store is disabled and the wheel goes to 6; otherwise
                // the store is enabled and the wheel goes to 1.
                if (Random.Default.nextDouble() <= 0.8) {
                    LotteryStore.shared.setEnabled(false);
                    mode = 6;
                } else {
                    LotteryStore.shared.setEnabled(true);
                    mode = 1;
                }
                break;
            default:
                lotteryState = 1;
                mode = 6;
        }
        // The decrement is unconditional, so, for example, remaining 3 becomes 2 and a count of 0
        // is written back as -1.
        residue--;
        LotteryStore.shared.setRemaining(residue);

        LotteryWheelView lotteryView = (LotteryWheelView) findViewCached(R.id.lottery_view);
        lotteryView.spinTo(mode);
    }

    public final void loadRewardedAd() {
        // The loading dialog stays up until the ad fails or records an impression.
        showLoadingDialog();
        // Cleared on every load so that a grant from an earlier ad cannot carry over.
        rewardGranted = false;
        String adUnitId = AdConfig.instance.adUnitId();
        String userId = AdConfig.instance.userId();
        AdLoaderKt.loadAd(AdPlacement.LOTTERY, LotteryActivity.class,
                adUnitId,
                userId == null ? "" : userId,
                StringDecoder.decode(""),
                AdConfig.instance.timeoutMillis(), null, new AdEventListener() {
                    @Override
                    public void onAdFailed(AdResult result) {
                        // A failed load cancels any pending reward request, so the next ad is
                        // treated as a plain spin.
                        if (rewardPending) {
                            rewardPending = false;
                        }
                        hideLoadingDialog();
                        Toaster.show(cn.fenvolor.R.string.gb);
                    }

                    @Override
                    public void onAdImpression() {
                        // Dismisses the spinner once the ad is on screen.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        // Only a shown ad counts. A pending request opens a reward SpinDialog
                        // built from rewardAmount; otherwise the wheel spins through
                        // updateLotteryState.
                        if (rewardGranted) {
                            if (rewardPending) {
                                rewardPending = false;
                                // Halves rewardAmount back to the wheel mode, so 6 stores mode 3,
                                // while the dialog still receives the doubled value.
                                LotteryStore.shared.setMode(rewardAmount / 2);
                                SpinDialog spinDialog = new SpinDialog(LotteryActivity.this, true,
                                        rewardAmount, true, new LotteryActivityTrackRewardAction(LotteryActivity.this),
                                        new LotteryActivityTrackSpinAction(LotteryActivity.this),
                                        null, null, 192, null);
                                spinDialog.show();
                            } else {
                                updateLotteryState();
                            }
                        } else {
                            // When the ad closes without being shown, the request is cleared and
                            // the ac_ toast is shown.
                            rewardPending = false;
                            Toaster.show(cn.fenvolor.R.string.ac_);
                        }
                    }
                }, new OnShowListener() {
                    @Override
                    public void onShown(ShowResult result) {
                        // Set on every onShown call; the ShowResult is not read.
                        rewardGranted = true;
                    }
                });
    }

    public final void showRules() {
        // Needs at least four entries in array g, since fewer throw
        // ArrayIndexOutOfBoundsException; any extra entries are ignored.
        String[] rules = getResources().getStringArray(cn.fenvolor.R.array.g);
        FilterPresenter filterPresenter = FilterPresenter.of((TextView) findViewCached(R.id.tv_rule_one));
        filterPresenter.append(rules[0]);
        filterPresenter.append(rules[1]);
        filterPresenter.append(rules[2]);
        filterPresenter.append(rules[3]);
        filterPresenter.build();

    }

    public final void showLoadingDialog() {
        // The guard keeps a single loading dialog across repeated loads.
        if (loadingDialog != null) {
            return;
        }

        LoadingDialog showLoadingDialog = LoadingDialog.Companion.newInstance();
        Tracker.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                null, null, null, null,
                null, null, null, null,
                null, null, 4092, null);
        showLoadingDialog.show(getSupportFragmentManager(), fragmentTag);
        loadingDialog = showLoadingDialog;
    }

    public final void hideLoadingDialog() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss lets this run from ad callbacks even after the activity's
            // state has been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
        // Clearing the field lets the next showLoadingDialog create a fresh dialog and makes
        // repeated calls no-ops.
        loadingDialog = null;
    }

}
