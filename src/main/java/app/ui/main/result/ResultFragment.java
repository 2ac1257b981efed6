/*
 * Runs a result screen that sends a photo to a remote processing service and shows the returned
 * variants as selectable options. onPageCreate binds the views and builds the option list for the
 * mode argument. startProcessing, reached directly or through the permission panel, saves the
 * photo, submits it in a background Task and schedules fetchRemoteResults on mainHandler after a
 * delay that depends on the mode. Each outcome goes through updateLifecycleState, which advances
 * stateCode, and then dispatchState, which weighs stateCode against subState, isVip,
 * firstOptionOnly and autoFinish to finish, render, show the idle state or fetch again.
 * showResult, renderResult and forceFinish hold back their UI changes until runAfterMinDelay finds
 * timeoutMillis has passed since lastStartTime, while the capture methods write two bitmaps
 * through mergeBitmaps and hand the paths to ShareLauncher.
 */
package app.ui.main.result;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import cn.fenvolor.R;

import com.abc.camera.view.ExtConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.filter.camera.common.pref.CommonSharedPrefs;

import org.base.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.lib.core.AppContext;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.base.lib.core.action.listener.callback.ActionListener;
import app.sdk.core.ads.loader.CameraController;
import app.sdk.core.ads.loader.ConfirmDialog;
import app.base.lib.core.camera.tips.TipStrings;
import app.core.base.ui.helper.ClickGuard;
import app.base.lib.core.config.ConfigManager;
import app.base.core.util.storage.EventHelper;
import app.base.lib.core.dialog.DialogCallbacks;
import com.filter.camera.lite.store.kotlin.util.FaceErrorNotifier;
import app.base.lib.core.image.check.BitmapValidator;
import app.core.main.ui.dialog.BlurEngine;
import app.core.main.ui.dialog.Candidate;
import app.core.main.ui.dialog.EngineHolder;
import app.core.main.ui.dialog.Metadata;
import app.core.main.ui.dialog.ScanResult;
import app.base.lib.core.model.TimingConfig;
import app.billing.core.vip.network.ApiResponse;
import app.billing.core.vip.network.ListResult;
import app.photo.editor.core.config.RemoteConfig;
import app.base.lib.core.share.ShareLauncher;
import app.base.lib.core.storage.file.ImageSaver;
import app.base.lib.core.track.ActionTracker;
import app.base.lib.core.track.EventLogger;
import app.base.lib.core.track.PageTracker;
import app.core.main.flags.FeatureFlags;
import li.core.app.toast.ToastUtils2;
import app.base.lib.util.view.CameraPermission;
import app.base.lib.util.view.ImageFilter;
import app.base.lib.util.view.ViewHelper;
import app.feature.lib.common.params.AnalysisParams;
import app.feature.lib.common.text.TextDecorator;

import fenvolor.AnimationView;
import fenvolor.GiftResultActivity;
import fenvolor.HostActivity;
import fenvolor.PromoView;
import fenvolor.PurchaseActivity;

/**
 * bindViews registers this class as the click listener for the close button, the capture buttons,
 * the permission row, the processing overlay and the wait animation, and onEventMainThread
 * receives EventBus messages here. Fields such as errorCode, errorMessage, photoBitmap,
 * placeholderBitmap, activity, camera, modeKey, uiHandler, stateDirty, pendingExit, lastStartTime
 * and timeoutMillis are not declared in this class. They are shared between the background Task
 * callbacks and the UI-thread methods.
 */
public class ResultFragment extends BaseFragment implements DialogCallbacks.ResultListener, ActionListener, View.OnClickListener, EventHelper.EventTag {

    public static final String TAG = StringDecoder.decode("");
    /**
     * PREFS_NAME and PREFS_KEY address the stored boolean that records acceptance of the
     * permission panel. It is written as true in the confirm handler of checkPermissionPanel, and
     * once it is true later checks hide the panel and skip straight to processing.
     */
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String PREFS_KEY = StringDecoder.decode("");
    public RecyclerView optionList;
    public AnimationView cameraAnimation;
    public View loadingContainer;
    public FrameLayout captureFrame;
    public ImageView closeButton;
    public View failureView;
    public View footerView;
    public PromoView promoView;
    public View permissionPanel;
    public View permissionConfirmButton;
    public View permissionCloseButton;
    public View permissionLaterButton;
    public TextView permissionText;
    public View loginContainer;
    public ImageView effectAnimation;
    public TextView tipText;

    static {
        StringDecoder.decode("");
    }

    /**
     * Shows the given bitmap in place of a loaded image.
     */
    public final void showFallbackImage(Bitmap bitmap) {
        if (!isAlive()) {
            return;
        }

        if (loadingText.getVisibility() == View.VISIBLE) {
            loadingText.setVisibility(View.GONE);
        }
        if (failureView.getVisibility() == View.VISIBLE) {
            failureView.setVisibility(View.GONE);
        }

        Glide.with(this).clear(resultImage);
        resultImage.setImageBitmap(bitmap);
    }

    public ImageView resultImage;
    /**
     * Holds the id returned by the submit call in startProcessing. fetchRemoteResults passes it
     * back to fetchCandidates, and onResumeCheck refreshes only when it is non-empty, which means
     * only after a submit has succeeded.
     */
    public String requestId = "";
    public TextView loadingText;
    public ImageView star5Image;
    public OptionAdapter optionAdapter;
    /**
     * Re-read from FeatureFlags on resume and on event code 6, and forced to true whenever
     * autoFinish is set. buildOptionAdapter reads it once to fix each option's enabled flag, and
     * dispatchState reads it to take the direct path.
     */
    public boolean isVip = FeatureFlags.isEnabled();
    public boolean firstOptionOnly;
    public final boolean isFreeLimited = RemoteConfig.isQuinaryFlagOn();
    /**
     * Stays -1 until the user selects an option. showResult and renderResult treat any negative
     * value as index 1, so before a selection the second entry of the option list is the one that
     * gets highlighted.
     */
    public int currentIndex = -1;
    /**
     * Carries the delayed fetchRemoteResults posted by scheduleFetch. renderResult clears its
     * queue before rendering, and onDestroy clears it and sets the field to null.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Remembers the last URL passed to loadResultImage so that the retry button
     * (optionClickListener) can reload it after a failure.
     */
    public String pendingImageUrl = null;
    /**
     * Marks option indexes that renderResult displayed while a selected item existed. When a later
     * image load finishes for the selected index and that index is present here, the entry is
     * removed and ConfigManager is disabled. Each marked index therefore triggers this only once.
     */
    public final Map<Integer, Boolean> shownIndexes = new HashMap<>();
    public boolean imageLoaded = false;
    /**
     * The initializer also assigns firstOptionOnly from ConfigManager as a side effect.
     * isAdEligible is true only when that flag and isFreeLimited are both on. Field initializers
     * run in textual order, so isFreeLimited is already set when this line runs.
     */
    public boolean isAdEligible = (firstOptionOnly = ConfigManager.INSTANCE.isEnabled()) && isFreeLimited;

    // Cached widget references

    public TextView hintText;
    /**
     * Bound to the retry button in bindViews. It reloads whatever URL was last requested, and
     * loadResultImage ignores the null it receives if nothing has been loaded yet.
     */
    public final View.OnClickListener optionClickListener = view -> loadResultImage(pendingImageUrl);
    public TextView quoteText;
    public TextView subtitleText;
    public TextView summaryText;
    public TextView metric1Text;
    public ProgressBar metric1Bar;
    public TextView metric2Text;
    public ProgressBar metric2Bar;
    public TextView metric3Text;
    public ProgressBar metric3Bar;
    public TextView metric4Text;
    public ProgressBar metric4Bar;
    public TextView metric6Text;
    public TextView metric7Text;
    public View metricsPanel;
    public ExtConstraintLayout captureLayout;
    public ImageView captureOverlay;
    public LottieAnimationView waitAnimation;

    /**
     * Switches the UI into the "loading" state.
     */
    public final void showLoading() {
        if (camera != null) {
            camera.release();
        }
        captureFrame.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        cameraAnimation.setImageAssetsFolder(StringDecoder.decode(""));
        cameraAnimation.setAnimation(R.raw.f);
        lastStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Goes back to the capturing look without going through runAfterMinDelay. resetLayout restarts
     * the loading animation and resets lastStartTime, and the placeholder image is shown with the
     * option list, footer and close button hidden. dispatchState uses this before fetching again
     * or when subState 2 meets a failure.
     */
    public final void showIdleState() {
        resetLayout();
        resultImage.setImageBitmap(placeholderBitmap);
        setImageContainerVisible(false);
        setFooterVisible(false);
        setCloseButtonVisible(false);
        setHintVisible(true);

        setOptionListVisible(false);
    }

    @Override
    public void onInitTimers() {
        super.onInitTimers();
        // Converts the configured timeout into milliseconds; for example 3 seconds becomes 3000
        // ms. This value is added to lastStartTime in runAfterMinDelay, so it has to be set before
        // any reveal is scheduled.
        timeoutMillis = TimeUnit.SECONDS.toMillis(TimingConfig.getTimeoutSeconds());
        startTimers();
    }

    public String selectedUrl = null;

    /**
     * Fills selectedUrl for tracking and for navigateToResult. In one mode the code is forced to
     * 401 and the URL comes from the note of the first scan result, and since 401 matches no case
     * that note is kept. Otherwise the selected option's code picks a candidate: 101, 111, 201 and
     * 301 take index 0, 102, 112 and 302 take index 1, and 103 and 113 take index 2. Code 0 leaves
     * the previous value unchanged.
     */
    public final void resolveSelectedUrl() {
        int code;
        if (getCurrentMode().equals(StringDecoder.decode(""))) {
            code = 401;
            if (items != null && items.size() > 0) {
                selectedUrl = items.get(0).getNote();
            }
        } else {
            code = optionAdapter.getSelectedItem().getCode();
        }

        switch (code) {
            case 101:
            case 111:
            case 201:
            case 301:
                // If optionItems is null or too short, the exception is printed and selectedUrl
                // keeps whatever value it had before, so the value that gets tracked can be left
                // over from an earlier selection.
                try {
                    selectedUrl = optionItems.get(0).getSource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103:
            case 113:
                try {
                    selectedUrl = optionItems.get(2).getSource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
            case 112:
            case 302:
                try {
                    selectedUrl = optionItems.get(1).getSource();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    public TextView scoreText;

    /**
     * Builds and attaches the option adapter to the recycler view.
     */
    public final void setupOptions() {
        // Must run after bindViews, because buildOptionAdapter reads optionList, its context and
        // footerView.
        buildOptionAdapter();
    }

    public final void dismissPromoAndBack() {
        // The promo view is reset before navigateBack is called. This is used both by the
        // permission row click and by a final selection of an option that is not enabled.
        promoView.reset();
        navigateBack();
    }

    public final void setOptionListVisible(boolean visible) {
        ViewGroup list = this.optionList;
        if (list == null) {
            return;
        }
        // Uses GONE so that the list gives up its layout space. bindViews starts the list as
        // INVISIBLE, so it keeps its space until the first reveal.
        list.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns {@code true} if the panel is disabled or was already accepted;
     * otherwise displays the permission panel and returns {@code false}.
     */
    public final boolean checkPermissionPanel() {
        if (!RemoteConfig.isPermissionCheckEnabled()) {
            return true;
        }
        if (CommonSharedPrefs.getBoolean(PREFS_NAME, getContext(), PREFS_KEY, false)) {
            permissionPanel.setVisibility(View.GONE);
            return true;
        }
        TextDecorator.decorate(getContext(), permissionText);
        permissionPanel.setVisibility(View.VISIBLE);
        permissionConfirmButton.setOnClickListener(view -> {
            permissionPanel.setVisibility(View.GONE);
            startProcessing();
            CommonSharedPrefs.putBoolean(PREFS_NAME, getContext(), PREFS_KEY, true);
        });
        permissionLaterButton.setOnClickListener(view -> finishScreen());
        permissionCloseButton.setOnClickListener(view -> finishScreen());
        return false;
    }

    /**
     * Parses only the part before the first separator and returns 0 on any failure, including a
     * null input. renderResult uses this both for the star score and for the four progress bars,
     * so unparsable metadata gives the lowest star tier and bars at 0.
     */
    public final int parseLeadingInt(String str) {
        try {
            return Integer.parseInt(str != null ? str.split(StringDecoder.decode(""))[0] : StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Holds the candidates in the order that the option codes index into: position 0 for the first
     * variant, 1 for the second and 2 for the third. applyOptionOrder fills it from the background
     * task in fetchRemoteResults, and fetchRemoteResults treats it being null or empty as "nothing
     * returned".
     */
    public List<Candidate> optionItems;

    /**
     * For the three modes that have a configured id list, the candidates are rebuilt in that id
     * order. Every candidate whose index equals an id is appended, so duplicates are all kept. An
     * id with no match gets a placeholder Candidate built from the id and the first item's source.
     * For example, ids [5,7,9] with items at indexes [7,5] give [item5, item7, placeholder9].
     * items must be non-empty; the only caller checks size > 0 before calling this.
     */
    public final void applyOptionOrder(List<Candidate> items) {
        if (optionItems == null) {
            optionItems = new ArrayList<>();
        }
        optionItems.clear();
        List<Integer> idList = null;
        String mode = getCurrentMode();
        int modeIndex = -1;
        // The mode string is matched first by its hash code and then by exact equality, so a hash
        // collision cannot select the wrong branch. The index numbers assigned here are local to
        // this method: the same hash maps to different numbers in buildOptionAdapter,
        // refreshState, startProcessing and scheduleFetch.
        switch (mode.hashCode()) {
            case 507717627:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 0;
                }
                break;
            case -991937339:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 1;
                }
                break;
            case -1184737744:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 2;
                }
                break;
            default:
                break;
        }
        switch (modeIndex) {
            case 0:
                idList = TimingConfig.getPrimaryIds();
                break;
            case 1:
                idList = TimingConfig.getSecondaryIds();
                break;
            case 2:
                idList = TimingConfig.getTertiaryIds();
                break;
            default:
                optionItems.addAll(items);
                break;
        }
        if (idList == null) {
            optionItems.addAll(items);
            return;
        }
        // Preserve requested ids even if a result is missing
        for (int id : idList) {
            boolean matched = false;
            for (Candidate item : items) {
                if (id == item.getIndex()) {
                    optionItems.add(item);
                    matched = true;
                }
            }
            if (!matched) {
                optionItems.add(new Candidate("", id, items.get(0).getSource()));
            }
        }
    }

    /**
     * Shows the processing overlay and loads the processing animation.
     */
    public final void showProcessingAnimation() {
        // Used the first time processing starts. The capture methods call
        // resumeProcessingAnimation afterwards, based on processingStarted, so the asset folder
        // and animation are set only once.
        processingOverlay.setVisibility(View.VISIBLE);
        loadingAnimation.setImageAssetsFolder(StringDecoder.decode(""));
        loadingAnimation.setAnimation(R.raw.p);
    }

    public final void setCloseButtonVisible(boolean visible) {
        if (closeButton == null) {
            return;
        }
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the processing overlay and replays the processing animation.
     */
    public final void resumeProcessingAnimation() {
        processingOverlay.setVisibility(View.VISIBLE);
        // Replays the animation that showProcessingAnimation already loaded. Calling this before
        // showProcessingAnimation would replay whatever animation the view currently holds.
        loadingAnimation.replayAnimation();
    }

    /**
     * Returns the currently selected mode.
     */
    public final String getCurrentMode() {
        // The mode is read from the fragment arguments on every call rather than cached. Nearly
        // every branch in this class compares it with a fixed constant or switches on it.
        return getArgument(StringDecoder.decode(""));
    }

    /**
     * Retrieves the transformed results from the backend.
     */
    public final void fetchRemoteResults() {
        Task.callInBackground(() -> {
            try {
                ListResult<Candidate> result = BlurEngine.BlurOps.fetchCandidates(requestId, GiftResultActivity.typeMapper.toKey(modeKey));
                if (result.getItems().size() > 0) {
                    applyOptionOrder(result.getItems());
                }
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (ApiResponse e) {
                FaceErrorNotifier.Companion notifier = FaceErrorNotifier.companion;
                notifier.changeFaceRecordResult(e, notifier.createScope());
                errorCode = e.getErrorCode();
                errorMessage = e.getErrorMessage();
                // A code of 0 is normalized to -1 so that errorCode != 0 keeps meaning failure.
                // onBackPressed, handleBack and forceFinish all rely on that.
                if (errorCode == 0) {
                    errorCode = -1;
                }
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), "" + errorCode);
            }
            return null;
        }).continueWith(task -> {
            if (getActivity() == null
                    || getActivity().isDestroyed()
                    || getActivity().isFinishing()
                    || !isAdded()) {
                return null;
            }
            // The flag is true when no candidates are held, either because the fetch failed or
            // because it returned an empty list. updateLifecycleState then moves to its "nothing
            // usable" branch; from state 2, an errorCode of 411 together with this flag leads to
            // state 4 and another fetch.
            boolean ok = optionItems == null || optionItems.size() <= 0;
            updateLifecycleState(ok);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void captureOrRetry() {
        // One mode snapshots the on-screen layout with captureAndProcess, and every other mode
        // loads the selected option's image with captureFallback. Both are asked to blur.
        if (StringDecoder.decode("").equals(getCurrentMode())) {
            captureAndProcess(true);
        } else {
            captureFallback(true);
        }
    }

    /**
     * Applies server response state.
     */
    public final void updateLifecycleState(boolean isSuccess) {
        switch (stateCode) {
            case 0:
                if (isSuccess) {
                    stateCode = 1;
                } else {
                    stateCode = 2;
                }
                break;
            case 2:
                if (isSuccess && errorCode == 411) {
                    stateCode = 4;
                } else if (isSuccess) {
                    stateCode = 3;
                } else {
                    stateCode = 5;
                }
                break;
            case 4:
                if (isSuccess) {
                    stateCode = 6;
                } else {
                    stateCode = 7;
                }
                break;
        }
        dispatchState();
    }

    /**
     * Uses five bands of 20 points. Stars below the current band get a5s, the star at the band
     * gets a5t, and the ones above get a5r. For example, a score of 45 falls in the 40–59 band,
     * giving a5s, a5s, a5t, a5r, a5r. Scores below 20, including negatives and the 0 returned by
     * parseLeadingInt on failure, take the first band. Scores of 100 or more set all five stars to
     * a5s.
     */
    public final void updateStars(int score) {
        if (score < 20) {
            star1Image.setImageResource(R.drawable.a5t);

            star2Image.setImageResource(R.drawable.a5r);
            star3Image.setImageResource(R.drawable.a5r);
            star4Image.setImageResource(R.drawable.a5r);
            star5Image.setImageResource(R.drawable.a5r);
        } else if (score < 40) {
            star1Image.setImageResource(R.drawable.a5s);
            star2Image.setImageResource(R.drawable.a5t);
            star3Image.setImageResource(R.drawable.a5r);
            star4Image.setImageResource(R.drawable.a5r);
            star5Image.setImageResource(R.drawable.a5r);
        } else if (score < 60) {
            star1Image.setImageResource(R.drawable.a5s);
            star2Image.setImageResource(R.drawable.a5s);
            star3Image.setImageResource(R.drawable.a5t);
            star4Image.setImageResource(R.drawable.a5r);
            star5Image.setImageResource(R.drawable.a5r);
        } else if (score < 80) {
            star1Image.setImageResource(R.drawable.a5s);
            star2Image.setImageResource(R.drawable.a5s);
            star3Image.setImageResource(R.drawable.a5s);
            star4Image.setImageResource(R.drawable.a5t);
            star5Image.setImageResource(R.drawable.a5r);
        } else if (score < 100) {
            star1Image.setImageResource(R.drawable.a5s);
            star2Image.setImageResource(R.drawable.a5s);
            star3Image.setImageResource(R.drawable.a5s);
            star4Image.setImageResource(R.drawable.a5s);
            star5Image.setImageResource(R.drawable.a5t);
        } else {
            star1Image.setImageResource(R.drawable.a5s);
            star2Image.setImageResource(R.drawable.a5s);
            star3Image.setImageResource(R.drawable.a5s);
            star4Image.setImageResource(R.drawable.a5s);
            star5Image.setImageResource(R.drawable.a5s);
        }
    }

    public final void showResult() {
        // resultPending is cleared immediately, before the delayed UI changes run, so handleBack
        // can see false while the loading screen is still visible.
        resultPending = false;
        runAfterMinDelay(() -> {
            // In this mode there is no option list: the placeholder is shown inside the visible
            // image container, and the list and footer are hidden.
            if (getCurrentMode().equals(StringDecoder.decode(""))) {
                resultImage.setImageBitmap(placeholderBitmap);
                setImageContainerVisible(true);
                setFooterVisible(false);
                setOptionListVisible(false);
                setFooterVisible(false);
            } else {
                // Before any selection the index defaults to 1. isIndexReady then decides between
                // showing the photo with the footer and showing the placeholder with the image
                // container.
                int index = currentIndex < 0 ? 1 : currentIndex;
                if (isIndexReady(index)) {
                    resultImage.setImageBitmap(photoBitmap);
                    setImageContainerVisible(false);
                    setFooterVisible(true);
                } else {
                    resultImage.setImageBitmap(placeholderBitmap);
                    setImageContainerVisible(true);
                    setFooterVisible(false);
                }
                setOptionListVisible(true);
                optionAdapter.setSelectedIndex(index);
            }

            setCloseButtonVisible(true);

            setHintVisible(false);
            if (loginContainer != null) {
                loginContainer.setVisibility(View.VISIBLE);
            }

            // The effect animation runs only when EngineHolder reports the engine ready. warmUp is
            // called before ViewHelper applies the animation to the view.
            if (effectAnimation != null && EngineHolder.INSTANCE.isEngineReady()) {
                EngineHolder.INSTANCE.warmUp();
                ViewHelper.INSTANCE.apply(effectAnimation);
            }
            if (tipText != null) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(TipStrings.INSTANCE.getTip());

            }
        });
    }

    /**
     * The argument is the enabled state of the chosen option, not a loading flag. true stops the
     * wait animation, hides imageContainer and shows the footer. false shows imageContainer with
     * the wait animation playing and hides the footer, which is the state a locked option is shown
     * in.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            waitAnimation.cancelAnimation();
            imageContainer.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            waitAnimation.setVisibility(View.VISIBLE);
            waitAnimation.playAnimation();
            footerView.setVisibility(View.GONE);
        }
    }

    public final void setHintVisible(boolean visible) {
        if (hintText == null) {
            return;
        }
        hintText.setVisibility(View.GONE);
    }

    /**
     * Passed to the exit dialog in handleBack. It is set to true when the result is not ready or
     * has failed, and requestCapture also sets it to true. Nothing in this class sets it back to
     * false.
     */
    public boolean forceExit;

    public final boolean handleBack() {
        // The exit is forced when no result is pending, an error is recorded, or the result image
        // has not loaded. A screen is left unforced only when it is still pending, has no error
        // and has a loaded image.
        if (!resultPending || errorCode != 0 || !imageLoaded) {
            forceExit = true;
        }
        // The value returned by ExitHelper becomes the back-press result. The finish callback
        // calls activity.finish after 1000 ms, posted through optionList, and does nothing if the
        // list is null. The view callback starts a capture through requestCapture.
        return ExitHelper.INSTANCE.showExitDialog(activity, getChildFragmentManager(), autoFinish, forceExit, () -> {
            if (activity != null) {
                ViewGroup list = this.optionList;
                if (list != null) {
                    list.postDelayed(() -> activity.finish(), 1000L);
                }
            }
        }, view -> requestCapture());
    }

    public final void runAfterMinDelay(Runnable callback) {
        long elapsed = SystemClock.elapsedRealtime();
        // The delay is the time left in the minimum wait. For example, a timeout of 3000 ms with
        // lastStartTime at 10000 and the current time at 11200 gives 1800 ms. Once the wait has
        // passed the value is negative, which Handler treats as zero, so the task runs on the next
        // loop.
        long timeLeft = timeoutMillis + lastStartTime - elapsed;

        // Removing every callback and message from uiHandler first means only the most recent
        // reveal will run. A showResult scheduled earlier is therefore dropped if renderResult or
        // forceFinish follows it.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(() -> {
            if (!isAlive()) {
                Log.d(TAG, StringDecoder.decode(""));
                return;
            }

            loadingContainer.setVisibility(View.GONE);
            cameraAnimation.stopAnimation();
            // Setting stateDirty makes the next resetLayout release the camera controller. The
            // capture frame's children are removed and the frame is made INVISIBLE, so it keeps
            // its layout space.
            stateDirty = true;
            captureFrame.removeAllViews();
            captureFrame.setVisibility(View.INVISIBLE);

            closeButton.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.run();
            }
            // getAndSet clears pendingExit at the same moment it reads it, so a forceFinish
            // request leads to exactly one finishScreen, and that call happens after the callback
            // has updated the UI.
            if (pendingExit.getAndSet(false)) {
                finishScreen();
            }
        }, timeLeft);
    }

    /**
     * Returns true only for index 1 in one mode and only for index 0 in every other mode.
     * showResult uses it to choose between showing photoBitmap with the footer and showing the
     * placeholder.
     */
    public final boolean isIndexReady(int index) {
        if (getCurrentMode().equals(StringDecoder.decode(""))) {
            return index == 1;
        } else {
            return index == 0;
        }
    }

    public final void renderResult() {
        // Clears any scheduled fetchRemoteResults before rendering, so a pending poll cannot reach
        // updateLifecycleState after the result is on screen. errorCode is then reset so that back
        // handling treats the screen as successful.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        errorCode = 0;
        runAfterMinDelay(() -> {
            if (getCurrentMode().equals(StringDecoder.decode(""))) {
                // In the scan mode, ConfigManager is switched off and the first scan result is
                // merged into photoBitmap. The merged image replaces resultImage, and mergedBitmap
                // is kept because captureFallback uses it as its source in this mode.
                ConfigManager.INSTANCE.setEnabled(false);
                resultImage.setImageBitmap(photoBitmap);

                setOptionListVisible(false);
                setFooterVisible(false);
                setImageContainerVisible(false);

                setHintVisible(false);
                setCloseButtonVisible(true);

                if (items != null && items.size() > 0) {
                    ScanResult result = items.get(0);
                    mergedBitmap = ImageMerger.merge(photoBitmap, result);
                    resultImage.setVisibility(View.GONE);
                    mergedContainer.setVisibility(View.VISIBLE);
                    mergedImageView.setImageBitmap(mergedBitmap);

                    scoreText.setText(String.valueOf(result.getSize()));
                    String tipsStr;
                    if (result.hasDefaultTitle()) {
                        List<String> tips = TextPool.Provider.getInstance().getDefaultTexts();
                        // The text is picked at random: (int)(Math.random() * size) gives a value
                        // from 0 to size-1. For a pool of 4 texts and a random value of 0.8, the
                        // result is index 3.
                        tipsStr = tips.get((int) (Math.random() * tips.size()));
                    } else {
                        List<String> tips = TextPool.Provider.getInstance().getCustomTexts();
                        tipsStr = tips.get((int) (Math.random() * tips.size()));
                    }
                    quoteText.setText(tipsStr);

                    // The subtitle is the numeric size with a string resource appended directly
                    // after it. The same size is also shown on its own in scoreText.
                    String msg = result.getSize() + getString(R.string.a4q);
                    subtitleText.setText(msg);

                    summaryText.setText(result.getSummary());

                    Metadata metadata = result.getExtra();
                    // The whole metrics panel is hidden when the result has no metadata, when the
                    // metadata marks itself hidden, or when the remote metrics switch is off.
                    if (metadata == null || metadata.isHidden() || !TimingConfig.isMetricsEnabled()) {
                        metricsPanel.setVisibility(View.GONE);
                    } else {
                        metricsPanel.setVisibility(View.VISIBLE);
                        updateStars(parseLeadingInt(metadata.getStar1()));
                        metric1Text.setText(metadata.getMetric1());
                        // Each bar is set from the leading integer of the same text that is shown
                        // next to it. Text that cannot be parsed gives progress 0.
                        int progress1 = parseLeadingInt(metadata.getMetric1());
                        metric1Bar.setProgress(progress1);
                        metric2Text.setText(metadata.getMetric2());
                        int progress2 = parseLeadingInt(metadata.getMetric2());
                        metric2Bar.setProgress(progress2);
                        metric3Text.setText(metadata.getMetric3());
                        int progress3 = parseLeadingInt(metadata.getMetric3());
                        metric3Bar.setProgress(progress3);
                        metric4Text.setText(metadata.getMetric4());
                        int progress4 = parseLeadingInt(metadata.getMetric4());
                        metric4Bar.setProgress(progress4);

                        metric5Text.setText(metadata.getMetric5());
                        metric6Text.setText(metadata.getMetric6());
                        metric7Text.setText(metadata.getMetric7());
                    }
                }
            } else {
                int index = currentIndex < 0 ? 1 : currentIndex;

                // In these two modes any index above 0 loads the first candidate, whichever index
                // was chosen. Index 0 shows the original photo.
                if (getCurrentMode().equals(StringDecoder.decode(""))
                        || getCurrentMode().equals(StringDecoder.decode(""))) {
                    if (index > 0) {
                        if (optionAdapter.getSelectedItem() != null) {
                            Log.e(TAG, StringDecoder.decode("") + index);
                            shownIndexes.put(index, true);
                        }

                        if (optionItems != null && optionItems.size() > 0) {
                            loadResultImage(optionItems.get(0).getUrl());
                        } else {
                            loadResultImage("");
                        }

                        firstOptionOnly = false;
                    } else {
                        resultImage.setImageBitmap(photoBitmap);
                    }
                } else if (getCurrentMode().equals(StringDecoder.decode(""))) {
                    // In this mode no image is loaded. Index 1 is never recorded in shownIndexes,
                    // and firstOptionOnly is set to true only when index 1 is chosen.
                    if (optionAdapter.getSelectedItem() != null && index != 1) {
                        Log.e(TAG, StringDecoder.decode("") + index);
                        shownIndexes.put(index, true);
                    }

                    firstOptionOnly = index == 1;
                } else {
                    if (index > 0) {
                        if (optionAdapter.getSelectedItem() != null) {
                            Log.e(TAG, StringDecoder.decode("") + index);
                            shownIndexes.put(index, true);
                        }

                        // Option index n maps to candidate n-1. For example, index 2 loads
                        // optionItems[1]. When the list is shorter than that, an empty URL is
                        // passed instead.
                        if (optionItems != null && optionItems.size() > index - 1) {
                            loadResultImage(optionItems.get(index - 1).getUrl());
                        } else {
                            loadResultImage("");
                        }

                        firstOptionOnly = false;
                    } else {
                        resultImage.setImageBitmap(photoBitmap);
                    }
                }

                setImageContainerVisible(false);
                setFooterVisible(true);
                setCloseButtonVisible(true);
                setHintVisible(false);

                setOptionListVisible(true);
                optionAdapter.setSelectedIndex(index);

                // With isFreeLimited set, the adapter's selection is locked and isAdEligible is
                // forced on. Otherwise selection is allowed freely.
                if (isFreeLimited) {
                    isAdEligible = true;
                    optionAdapter.lockSelection();
                } else {
                    optionAdapter.setAllowSelection(true);
                }

                // Running applyOptionState for the selected item loads that item's image, or shows
                // the fallback, so the visible image matches the highlighted option.
                if (optionAdapter.getSelectedItem() != null) {
                    applyOptionState(optionAdapter.getSelectedItem());
                }
            }
        });
    }

    @Override
    public void onResumeCheck() {
        super.onResumeCheck();
        // autoFinish always grants the isVip state. Otherwise the flag is re-read, and the screen
        // is refreshed only when the flag is now on and a request has already been submitted.
        if (autoFinish) {
            isVip = true;
        } else {
            isVip = FeatureFlags.isEnabled();
            if (isVip && !TextUtils.isEmpty(requestId)) {
                refreshState();
            }
        }
    }

    public final void setFooterVisible(boolean visible) {
        if (footerView == null) {
            return;
        }
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPermissionCheck() {
        // Processing starts here only when no panel is needed. Otherwise the panel's confirm
        // button starts it later.
        if (checkPermissionPanel()) {
            startProcessing();
        }
    }

    @Override
    public void onAdEvent(int result) {

    }

    @Override
    public boolean isOverlayPage() {
        return false;
    }

    public final void applyOptionState(OptionItem item) {
        failureView.setVisibility(View.GONE);
        // The failure view is hidden first for every code. Code 0 shows the original photo. The
        // other codes pick candidate 2, 1 or 0, following the same grouping as resolveSelectedUrl.
        // A disabled item, or a missing candidate list, shows placeholderBitmap, and unknown codes
        // change nothing more.
        switch (item.getCode()) {
            case 0:
                showFallbackImage(photoBitmap);
                return;
            case 103:
            case 113:
                if (optionItems != null && optionItems.size() > 0) {
                    if (item.isEnabled()) {
                        // Even with a non-empty list, the candidate slot may be missing. In that
                        // case an empty URL is passed, so the loading and failure views are driven
                        // by Glide's own result.
                        if (optionItems != null && optionItems.size() > 2) {
                            loadResultImage(optionItems.get(2).getUrl());
                        } else {
                            loadResultImage("");
                        }
                    } else {
                        showFallbackImage(placeholderBitmap);
                    }
                } else {
                    showFallbackImage(placeholderBitmap);
                }
                return;
            case 112:
            case 102:
            case 302:
                if (optionItems != null && optionItems.size() > 0) {
                    if (item.isEnabled()) {
                        if (optionItems != null && optionItems.size() > 1) {
                            loadResultImage(optionItems.get(1).getUrl());
                        } else {
                            loadResultImage("");
                        }
                    } else {
                        showFallbackImage(placeholderBitmap);
                    }
                } else {
                    showFallbackImage(placeholderBitmap);
                }
                return;
            case 111:
            case 101:
            case 301:
            case 201:
                if (optionItems != null && optionItems.size() > 0) {
                    if (item.isEnabled()) {
                        if (optionItems != null && optionItems.size() > 0) {
                            loadResultImage(optionItems.get(0).getUrl());
                        } else {
                            loadResultImage("");
                        }
                    } else {
                        showFallbackImage(placeholderBitmap);
                    }
                } else {
                    showFallbackImage(placeholderBitmap);
                }
                return;
            default:
                return;
        }
    }

    public final void dispatchState() {
        // resultPending is set back to true on every dispatch, and only showResult clears it. This
        // resets the readiness seen by handleBack each time the state changes.
        resultPending = true;
        // States 1 and 6 finish, state 7 renders, and state 0 and any unlisted state show the
        // result. For states 2 through 5, firstOptionOnly, isVip or autoFinish leads straight to
        // an action. Otherwise subState decides: 1 waits and does nothing, 2 acts, and any other
        // value calls showResult.
        switch (stateCode) {
            case 1:
                forceFinish();
                break;
            case 3:
                if (firstOptionOnly || isVip || autoFinish) {
                    forceFinish();
                } else {
                    if (subState == 1) {
                        break;
                    }
                    if (subState == 2) {
                        forceFinish();
                    } else {
                        showResult();
                    }
                }
                break;
            case 2:
                if (firstOptionOnly || isVip || autoFinish) {
                    // In the direct path, state 2 renders only for one mode. For any other mode
                    // nothing changes until another state or subState arrives.
                    if (getCurrentMode().equals(StringDecoder.decode(""))) {
                        renderResult();
                    }
                } else {
                    if (subState == 1) {
                        break;
                    }
                    if (subState == 2) {
                        // Unlike the direct path above, this check compares modeKey rather than
                        // the mode argument.
                        if (modeKey.equals(StringDecoder.decode(""))) {
                            renderResult();
                        } else {
                            showIdleState();
                        }
                    } else {
                        showResult();
                    }
                }

                break;
            case 4:
                if (firstOptionOnly || isVip || autoFinish) {
                    forceFinish();
                } else {
                    if (subState == 1) {
                        break;
                    }
                    if (subState == 2) {
                        // State 4 with subState 2 returns to the idle look and fetches again right
                        // away. That second fetch is the one that moves state 4 to 6 or 7.
                        showIdleState();
                        fetchRemoteResults();
                    } else {
                        showResult();
                    }
                }
                break;
            case 5:
                if (firstOptionOnly || isVip || autoFinish) {
                    renderResult();
                } else {
                    if (subState == 1) {
                        break;
                    }
                    if (subState == 2) {
                        renderResult();
                    } else {
                        showResult();
                    }
                }

                break;
            case 6:
                forceFinish();
                break;
            case 7:
                renderResult();
                break;
            default:
                showResult();
                break;
        }


    }

    /**
     * Must run after inflateLayout and before setupOptions. The close button and option list start
     * INVISIBLE, and the close button first becomes visible in runAfterMinDelay. The permission
     * row, the gift and view-more texts, the wait animation, the close button and the processing
     * overlay all send their clicks to onClick.
     */
    public final void bindViews() {
        permissionPanel = findView(R.id.aeh);
        permissionConfirmButton = findView(R.id.awh);
        permissionCloseButton = findView(R.id.pw);
        permissionLaterButton = findView(R.id.avx);
        permissionText = (TextView) findView(R.id.awt);

        closeButton = (ImageView) findView(R.id.x7);
        resultImage = (ImageView) findView(R.id.a0b);
        loadingText = (TextView) findView(R.id.ays);
        optionList = (RecyclerView) findView(R.id.ahj);
        failureView = findView(R.id.a5s);
        TextView retryButton = (TextView) findView(R.id.b32);
        if (retryButton != null) {
            retryButton.setOnClickListener(optionClickListener);
        }

        imageContainer = findView(R.id.i2);
        View permissionRow = findView(R.id.a7h);
        waitAnimation = (LottieAnimationView) findView(R.id.a89);
        footerView = findView(R.id.ei);
        TextView viewGift = (TextView) findView(R.id.alw);
        hintText = (TextView) findView(R.id.b15);
        promoView = (PromoView) findView(R.id.hn);
        cameraAnimation = (AnimationView) findView(R.id.a8_);
        captureFrame = (FrameLayout) findView(R.id.pm);
        loadingContainer = findView(R.id.hw);
        if (permissionRow != null) {
            permissionRow.setOnClickListener(this);
        }

        if (viewGift != null) {
            viewGift.setOnClickListener(this);
        }

        // Wire up global UI interactions
        waitAnimation.setImageAssetsFolder(StringDecoder.decode(""));
        waitAnimation.setAnimation(R.raw.n);

        waitAnimation.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        closeButton.setVisibility(View.INVISIBLE);
        optionList.setVisibility(View.INVISIBLE);

        hintText.setVisibility(View.GONE);

        mergedContainer = findView(R.id.oh);
        captureLayout = (ExtConstraintLayout) findView(R.id.i8);
        mergedImageView = (ImageView) findView(R.id.y8);
        scoreText = (TextView) findView(R.id.axb);
        quoteText = (TextView) findView(R.id.axc);
        subtitleText = (TextView) findView(R.id.axf);
        summaryText = (TextView) findView(R.id.axe);

        captureOverlay = (ImageView) findView(R.id.a2u);

        star1Image = (ImageView) findView(R.id.xi);
        star2Image = (ImageView) findView(R.id.xj);
        star3Image = (ImageView) findView(R.id.xk);
        star4Image = (ImageView) findView(R.id.xl);
        star5Image = (ImageView) findView(R.id.xm);

        metric1Text = (TextView) findView(R.id.ayy);
        metric1Bar = (ProgressBar) findView(R.id.acq);

        metric2Text = (TextView) findView(R.id.ayi);
        metric2Bar = (ProgressBar) findView(R.id.aco);

        metric3Text = (TextView) findView(R.id.b3l);
        metric3Bar = (ProgressBar) findView(R.id.acr);

        metric4Text = (TextView) findView(R.id.ayb);
        metric4Bar = (ProgressBar) findView(R.id.acn);

        metric5Text = (TextView) findView(R.id.az2);
        metric6Text = (TextView) findView(R.id.az0);
        metric7Text = (TextView) findView(R.id.axv);
        TextView viewMore = (TextView) findView(R.id.axw);
        if (viewMore != null) {
            viewMore.setOnClickListener(this);
        }

        metricsPanel = findView(R.id.ht);

        processingOverlay = findView(R.id.qn);
        loadingAnimation = (AnimationView) findView(R.id.am1);
        processingOverlay.setOnClickListener(this);

        // Posting delays the sizing until the container is attached and laid out. The height comes
        // from ExitHelper, which is told there is no camera when isVip is set or the controller is
        // missing or not ready. The new height is written into the container's existing layout
        // params.
        loadingContainer.post(() -> {
            ExitHelper exitHelper = ExitHelper.INSTANCE;
            Context context = loadingContainer.getContext();
            CameraController controller;
            boolean noCamera;
            if (!isVip && (controller = this.camera) != null && controller.isReady()) {
                noCamera = false;
            } else {
                noCamera = true;
            }
            int size = exitHelper.computeImageHeight(context, noCamera);
            if (loadingContainer != null && loadingContainer.getContext() != null) {
                ViewGroup.LayoutParams params = loadingContainer.getLayoutParams();
                params.height = size;
            }
        });
        loginContainer = findView(R.id.a7d);
        if (loginContainer != null) {
            // The account target is opened with the code of the current mode. selectedUrl is
            // resolved before tracking, so the action report carries the URL of the option that
            // was selected at click time.
            loginContainer.setOnClickListener(view -> {
                if (activity != null) {
                    AccountHelper.openTarget(activity, GiftResultActivity.typeMapper.toCode(getCurrentMode()));
                }

                resolveSelectedUrl();
                ActionTracker.trackAction(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, null, null, null, TimingConfig.buildReportParams(getCurrentMode(), optionAdapter.getSelectedIndex()), selectedUrl, GiftResultActivity.typeMapper.toCode(modeKey));
            });
        }
        effectAnimation = (ImageView) findView(R.id.a2p);
        tipText = (TextView) findView(R.id.b2g);

    }

    /**
     * Stores wall-clock time at the start of a capture. navigateToResult subtracts the time since
     * then from the configured delay.
     */
    public long captureStartTime = 0L;
    public Bitmap mergedBitmap;
    /**
     * Once processing has started, later captures replay the loaded animation instead of setting
     * it up again.
     */
    public boolean processingStarted = false;

    /**
     * Snapshots the capture layout before and after showing the overlay and
     * hands both images to the result screen.
     */
    public final void captureAndProcess(boolean withBlur) {
        try {
            captureStartTime = System.currentTimeMillis();
            beginLoad(86);
            if (processingStarted) {
                resumeProcessingAnimation();
            } else {
                processingStarted = true;
                showProcessingAnimation();
            }

            final Bitmap original = captureLayout.getBitmap();
            if (original == null) {
                navigateToResult(withBlur, null);
                return;
            }

            if (withBlur) {
                captureOverlay.setVisibility(View.VISIBLE);
            }

            captureOverlay.post(() -> {
                Bitmap mergedSnapshot = captureLayout.getBitmap();
                captureOverlay.setVisibility(View.INVISIBLE);
                if (mergedSnapshot == null) {
                    navigateToResult(withBlur, null);
                    return;
                }
                // mergeBitmaps runs on a background thread. The continuation runs on the UI thread
                // and drops the result if the host activity is gone or finishing or the fragment
                // is detached.
                Task.callInBackground(() -> mergeBitmaps(original, mergedSnapshot)).continueWith(task -> {
                    List<String> paths = task.getResult();
                    Activity host = this.activity;
                    if (host == null || host.isDestroyed() || this.activity.isFinishing() || !isAdded()) {
                        return null;
                    }

                    navigateToResult(withBlur, paths);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            });
        } catch (Exception e) {
            // Ignore capture failures
        }
    }

    public final void setState(int t) {
        // Changing subState re-runs dispatchState against the current stateCode, so the same
        // lifecycle state can lead to a different action.
        subState = t;
        dispatchState();
    }

    public final void retryCapture() {
        captureOrRetry();
    }

    public AnimationView loadingAnimation;

    @Override
    public void onQuotaExceeded() {
        if (!isAlive()) {
            return;
        }
        promoView.hide();
        ToastUtils2.show(requireContext(), R.string.a4m);
        // subState 3 is neither the wait value nor the act value, so for screens without
        // firstOptionOnly, isVip or autoFinish, dispatchState falls through to showResult.
        setState(3);
    }

    @Override
    public void onActionSelected(int action) {
        // -1 leaves the screen and 3 opens the purchase screen. Any other action is ignored.
        if (action != -1) {
            if (action == 3) {
                startActivity(new Intent(activity, PurchaseActivity.class));
            }
        } else {
            finishScreen();
        }
    }

    /**
     * Hides the processing overlay and stops the animation.
     */
    public final void hideProcessingAnimation() {
        processingOverlay.setVisibility(View.GONE);
        loadingAnimation.stopAnimation();
    }

    /**
     * Creates the option adapter and binds it to the list.
     */
    public final void buildOptionAdapter() {
        optionAdapter = new OptionAdapter();
        // Whether the index changed is recorded in stateDirty before currentIndex is updated. In
        // one modeKey, a first selection of a locked option while ConfigManager is on switches
        // that flag off, unlocks selection and shows the item. Elsewhere, a final selection of a
        // locked option dismisses the promo and navigates back, and any other selection is
        // applied.
        optionAdapter.setOnSelectListener((item, finalSelect, index) -> {
            stateDirty = currentIndex != index;
            currentIndex = index;
            if (ConfigManager.INSTANCE.isEnabled() && StringDecoder.decode("").equals(modeKey) && !optionAdapter.getSelectedItem().isEnabled()) {
                firstOptionOnly = false;
                ConfigManager.INSTANCE.setEnabled(false);
                optionAdapter.setAllowSelection(true);
                setLoadingVisible(item.isEnabled());
                applyOptionState(item);
            } else {
                if (finalSelect && !item.isEnabled()) {
                    dismissPromoAndBack();
                } else {
                    setLoadingVisible(item.isEnabled());
                    applyOptionState(item);
                }
            }

            // Track selection click
            PageTracker.trackClick(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, GiftResultActivity.typeMapper.toCode(getCurrentMode()), TimingConfig.buildReportParams(getCurrentMode(), optionAdapter.getSelectedIndex()));
        });

        List<OptionItem> options = new ArrayList<>();
        String mode = getCurrentMode();
        int modeIndex = -1;
        switch (mode.hashCode()) {
            case -2087169054:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 2;
                }
                break;
            case -1184737744:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 3;
                }
                break;
            case -991937339:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 0;
                }
                break;
            case 396829838:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 1;
                }
                break;
            case 507717627:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 4;
                }
                break;
            default:
                break;
        }
        // Code 0 (the original photo) is always enabled. The first variant is enabled by isVip,
        // firstOptionOnly or autoFinish, and the later variants by isVip, isAdEligible or
        // autoFinish. These flags are captured when the list is built, so later changes to isVip
        // do not update these items.
        switch (modeIndex) {
            case 0:
                options.add(new OptionItem(0, R.drawable.ah8, optionList.getContext().getString(R.string.a26), true));
                options.add(new OptionItem(111, R.drawable.agm, optionList.getContext().getString(R.string.afs), isVip || firstOptionOnly || autoFinish));
                options.add(new OptionItem(112, R.drawable.agn, optionList.getContext().getString(R.string.ahb), isVip || isAdEligible || autoFinish));
                options.add(new OptionItem(113, R.drawable.ago, optionList.getContext().getString(R.string.agd), isVip || isAdEligible || autoFinish));
                break;
            case 1:
                options.add(new OptionItem(0, R.drawable.a9z, optionList.getContext().getString(R.string.a26), true));
                options.add(new OptionItem(201, R.drawable.a9u, optionList.getContext().getString(R.string.eb), isVip || firstOptionOnly || autoFinish));
                break;
            case 2:
                options.add(new OptionItem(0, R.drawable.a9z, optionList.getContext().getString(R.string.a26), true));
                options.add(new OptionItem(201, R.drawable.a9v, optionList.getContext().getString(R.string.ec), isVip || firstOptionOnly || autoFinish));
                break;
            case 3:
                // In this mode the original photo is in the middle, at position 1, but codes 301
                // and 302 still select candidates 0 and 1 through applyOptionState.
                options.add(new OptionItem(301, R.drawable.a_2, optionList.getContext().getString(R.string.abx), isVip || isAdEligible || autoFinish));
                options.add(new OptionItem(0, R.drawable.ab4, optionList.getContext().getString(R.string.a26), true));
                options.add(new OptionItem(302, R.drawable.a_3, optionList.getContext().getString(R.string.aby), isVip || isAdEligible || autoFinish));
                break;
            case 4:
                options.add(new OptionItem(0, R.drawable.ab4, optionList.getContext().getString(R.string.a26), true));
                options.add(new OptionItem(101, R.drawable.ab0, optionList.getContext().getString(R.string.ahc), isVip || firstOptionOnly || autoFinish));
                options.add(new OptionItem(102, R.drawable.ab1, optionList.getContext().getString(R.string.ag1), isVip || isAdEligible || autoFinish));
                options.add(new OptionItem(103, R.drawable.ab2, optionList.getContext().getString(R.string.ph), isVip || isAdEligible || autoFinish));
                break;
            default:
                break;
        }

        optionAdapter.setItems(options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext(), RecyclerView.HORIZONTAL, false);
        optionList.setLayoutManager(layoutManager);
        optionList.setAdapter(optionAdapter);

        // Passing true hides imageContainer and shows the footer. The footer is then hidden again
        // at once, so the list starts with neither the image container nor the footer showing.
        setLoadingVisible(true);
        footerView.setVisibility(View.GONE);
    }

    /**
     * Refreshes the entire UI state.
     */
    @Override
    public void refreshState() {
        // Triggered on resume when isVip is on and by event code 6. It marks the result as pending
        // and hides the promo before anything else.
        if (!isAlive()) {
            return;
        }
        resultPending = true;
        promoView.hide();

        String mode = getCurrentMode();
        int modeIndex = -1;
        switch (mode.hashCode()) {
            case -2087169054:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 2;
                }
                break;
            case -1184737744:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 3;
                }
                break;
            case -991937339:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 4;
                }
                break;
            case -847676046:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 5;
                }
                break;
            case 396829838:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 1;
                }
                break;
            case 507717627:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 0;
                }
                break;
            default:
                break;
        }

        switch (modeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // For these five modes ConfigManager is re-enabled and the act subState is
                // dispatched. The sixth mode dispatches the act subState without touching
                // ConfigManager.
                ConfigManager.INSTANCE.setEnabled(true);
                setState(2);
                break;
            case 5:
                setState(2);
                break;
            default:
                // For unmatched modes the adapter is locked or unlocked according to
                // isFreeLimited, and the selected item is re-applied so its image reloads.
                if (isFreeLimited) {
                    isAdEligible = true;
                    optionAdapter.lockSelection();
                } else {
                    optionAdapter.setAllowSelection(true);
                }

                setLoadingVisible(true);
                if (optionAdapter.getSelectedItem() != null) {
                    applyOptionState(optionAdapter.getSelectedItem());
                }
                break;
        }
    }

    /**
     * Loads the result image into the UI.
     */
    public final void loadResultImage(String url) {
        if (!isAlive()) {
            return;
        }
        // A null URL is ignored completely and keeps the previous image. The empty strings passed
        // by other methods do reach Glide.
        if (url == null) {
            return;
        }

        pendingImageUrl = url;
        loadingText.setVisibility(View.VISIBLE);
        failureView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        // imageLoaded goes back to false for each request and becomes true only when the image is
        // ready. handleBack forces the exit while it is false.
        imageLoaded = false;

        Glide.with(this).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (!isAlive()) {
                    return true;
                }
                if (optionAdapter != null && optionAdapter.getSelectedItem() != null) {
                    // The first successful load for an index that renderResult marked removes that
                    // mark and switches ConfigManager off.
                    if (shownIndexes.containsKey(optionAdapter.getSelectedIndex())) {
                        shownIndexes.remove(optionAdapter.getSelectedIndex());
                        ConfigManager.INSTANCE.setEnabled(false);
                    }
                }

                loadingText.setVisibility(View.GONE);
                resultImage.setImageDrawable(resource);
                footerView.setVisibility(View.VISIBLE);
                imageLoaded = true;
                // Returning true tells Glide the listener has handled the resource, so Glide does
                // not set it on the target itself; the drawable was already set above.
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageLoaded = false;
                if (!isAlive()) {
                    return false;
                }
                loadingText.setVisibility(View.GONE);
                failureView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
                // Returning false lets Glide continue its normal failure handling on the target.
                // imageLoaded is cleared even when the fragment is no longer alive.
                return false;
            }
        }).into(resultImage);
    }

    /**
     * The loading UI is shown before the mode is checked, so an unrecognised mode returns with the
     * loading state still showing. The mode index numbers below belong to this method only.
     */
    public final void startProcessing() {
        // Show loading state
        showLoading();

        String mode = getCurrentMode();
        int modeIndex = -1;
        switch (mode.hashCode()) {
            case -2087169054:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 3;
                }
                break;
            case -1184737744:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 4;
                }
                break;
            case -991937339:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 1;
                }
                break;
            case -847676046:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 5;
                }
                break;
            case 396829838:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 2;
                }
                break;
            case 507717627:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 0;
                }
                break;
            default:
                break;
        }
        if (modeIndex == -1) {
            return;
        }

        // Run background work
        Task.callInBackground(() -> {
            // An invalid photo sets errorCode -10000 with a generic message and returns false
            // before any file is written. The continuation then reveals the UI immediately by
            // calling runAfterMinDelay(null).
            if (!BitmapValidator.isValid(photoBitmap)) {
                errorCode = -10000;
                errorMessage = getString(R.string.a0u);
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return Boolean.FALSE;
            }
            EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // The photo is saved to a file before the request, and every submit branch sends that
            // file path.
            String filePath = ImageSaver.saveToFile(activity, photoBitmap, false);
            try {
                String currentMode = getCurrentMode();
                int currentIndex = -1;
                switch (currentMode.hashCode()) {
                    case -2087169054:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 3;
                        }
                        break;
                    case -1184737744:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 4;
                        }
                        break;
                    case -991937339:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 1;
                        }
                        break;
                    case -847676046:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 5;
                        }
                        break;
                    case 396829838:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 2;
                        }
                        break;
                    case 507717627:
                        if (currentMode.equals(StringDecoder.decode(""))) {
                            currentIndex = 0;
                        }
                        break;
                    default:
                        break;
                }
                // Modes 0 to 4 store the submit id in requestId for the later fetch. Mode 5
                // searches directly and fills items, so it needs no fetch.
                switch (currentIndex) {
                    case 0:
                        requestId = BlurEngine.BlurOps.submitPhoto(TimingConfig.getPrimaryIds(), filePath, null, GiftResultActivity.typeMapper.toKey(modeKey), true);
                        break;
                    case 1:
                        requestId = BlurEngine.BlurOps.submitPhoto(TimingConfig.getSecondaryIds(), filePath, null, GiftResultActivity.typeMapper.toKey(modeKey), true);
                        break;
                    case 2:
                        requestId = BlurEngine.BlurOps.submitImage(filePath, null, GiftResultActivity.typeMapper.toKey(modeKey), false, true);
                        break;
                    case 3:
                        requestId = BlurEngine.BlurOps.submitImage(filePath, null, GiftResultActivity.typeMapper.toKey(modeKey), true, true);
                        break;
                    case 4:
                        requestId = BlurEngine.BlurOps.submitStyled(TimingConfig.getTertiaryIds(), filePath, null, GiftResultActivity.typeMapper.toKey(modeKey), true);
                        break;
                    case 5:
                        items = BlurEngine.BlurOps.searchCandidates(filePath, null, false, GiftResultActivity.typeMapper.toKey(modeKey)).getItems();
                        break;
                    default:
                        break;
                }
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return Boolean.TRUE;
            } catch (ApiResponse e) {
                FaceErrorNotifier.Companion notifier = FaceErrorNotifier.companion;
                notifier.changefaceAppearanceScore(e, notifier.createScope());
                errorCode = e.getErrorCode();
                errorMessage = e.getErrorMessage();
                // As in fetchRemoteResults, an error code of 0 is stored as -1 so that a failed
                // call never reads as a success.
                if (errorCode == 0) {
                    errorCode = -1;
                }
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), "" + errorCode);
                return Boolean.FALSE;
            }
        }).continueWith(task -> {
            if (!isAlive()) {
                return null;
            }
            boolean succeeded = task.getResult();
            boolean failed = true;
            if (!succeeded) {
                int code = errorCode;
                // Codes 407, 409, 412, 413 and 414 skip the extra failure handling here. For the
                // rest, -10000 reveals the UI right away, and the host's progress view is shown.
                if (code != 407 && code != 409 && code != 412 && code != 413 && code != 414 && code != 0) {
                    if (code == -10000) {
                        runAfterMinDelay(null);
                    }
                    if (activity != null) {
                        activity.setProgressVisible(true);
                    }
                }
            }

            String currentMode = getCurrentMode();
            int currentIndex = -1;
            switch (currentMode.hashCode()) {
                case -2087169054:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 3;
                    }
                    break;
                case -1184737744:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 4;
                    }
                    break;
                case -991937339:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 1;
                    }
                    break;
                case -847676046:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 5;
                    }
                    break;
                case 396829838:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 2;
                    }
                    break;
                case 507717627:
                    if (currentMode.equals(StringDecoder.decode(""))) {
                        currentIndex = 0;
                    }
                    break;
                default:
                    break;
            }

            switch (currentIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    // For the submit modes, a success schedules the delayed fetch. The negated
                    // result is passed on, so a success moves state 0 to 2 and a failure moves it
                    // to 1.
                    if (task.getResult()) {
                        scheduleFetch();
                    }
                    updateLifecycleState(!task.getResult());
                    break;
                case 5:
                    // For the search mode, failed stays true unless the call succeeded and
                    // returned at least one item. A success with no items records errorCode -2, so
                    // back handling later sees it as an error.
                    if (items != null && items.size() != 0 && task.getResult()) {
                        failed = false;
                    }
                    if (task.getResult() && failed) {
                        errorCode = -2;
                    }
                    updateLifecycleState(failed);
                    break;
                default:
                    break;
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void finishScreen() {
        // The host activity's back handling is used rather than finishing the activity directly.
        HostActivity host = this.activity;
        if (host != null) {
            host.onBackPressed();
        }
    }

    @Override
    public void onPageCreate(Bundle savedInstanceState) {
        super.onPageCreate(savedInstanceState);
        inflateLayout(R.layout.hw);
        // Timers are set up before the views are bound, so timeoutMillis exists before any reveal
        // is scheduled. autoFinish forces isVip before bindViews and setupOptions read it.
        onInitTimers();
        if (autoFinish) {
            isVip = true;
        }
        bindViews();
        setupOptions();
        attachContainer(this.captureFrame);
        // A missing or empty modeKey asks the host to go back, but the setup below still runs.
        if (modeKey == null || modeKey.isEmpty()) {
            finishScreen();
        }
        initPageData();
        PageTracker.trackPageView(StringDecoder.decode(""), entryFlag, null, null, 0, GiftResultActivity.typeMapper.toCode(modeKey));
    }

    public boolean onBackPressed() {
        if (!isAlive()) {
            return false;
        }
        // The checks run in a fixed order. While the permission panel is showing, this returns
        // false and lets the host handle back. The processing overlay and the loading container
        // consume the press.
        if (permissionPanel != null && permissionPanel.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (processingOverlay != null && processingOverlay.getVisibility() == View.VISIBLE) {
            // Ignore back navigation while processing
            return true;
        }

        if (loadingContainer != null && loadingContainer.getVisibility() == View.VISIBLE) {
            return true;
        }
        // Any recorded error returns false. Codes above 1 with a message show that message, codes
        // of -1 or lower show the generic string, and code 1 or an empty message above 1 shows
        // nothing.
        if (errorCode != 0) {
            if (errorCode > 1 && !TextUtils.isEmpty(errorMessage)) {
                ToastUtils2.showMessage(getContext(), errorMessage);
            } else if (errorCode <= -1) {
                ToastUtils2.showMessage(getContext(), getString(R.string.a0u));
            }
            return false;
        }

        // Until the first reveal makes the close button visible, back is consumed.
        if (closeButton != null && closeButton.getVisibility() != View.VISIBLE) {
            return true;
        }

        // A visible promo is hidden and the confirm dialog is shown instead of leaving the screen.
        if (promoView != null && promoView.isShowing()) {
            promoView.hide();
            ConfirmDialog dialog = confirmDialog;
            if (dialog != null) {
                dialog.show(dialogTag);
            }
            return true;
        }

        // Without an adapter, the reported index falls back to 0 for one modeKey and to 1
        // otherwise.
        int optionIndex = optionAdapter != null ? optionAdapter.getSelectedIndex() : (StringDecoder.decode("").equals(modeKey) ? 0 : 1);
        PageTracker.trackClick(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, GiftResultActivity.typeMapper.toCode(getCurrentMode()), TimingConfig.buildReportParams(getCurrentMode(), optionIndex));

        return handleBack();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // ClickGuard.canClick returning false drops the click before any branch runs.
        if (!ClickGuard.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.x7:
                if (activity != null) {
                    // The close button sends back through the activity rather than calling
                    // onBackPressed here directly.
                    activity.onBackPressed();
                }
                PageTracker.trackClick(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, GiftResultActivity.typeMapper.toCode(getCurrentMode()), TimingConfig.buildReportParams(getCurrentMode(), optionAdapter.getSelectedIndex()));
                break;
            case R.id.b10:
            case R.id.axw:
            case R.id.alw:
                requestCapture();
                break;
            case R.id.a7h:
                PageTracker.trackEnter(StringDecoder.decode(""), StringDecoder.decode(""), GiftResultActivity.typeMapper.toCode(getCurrentMode()));
                dismissPromoAndBack();
                PageTracker.trackClick(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, GiftResultActivity.typeMapper.toCode(getCurrentMode()), TimingConfig.buildReportParams(getCurrentMode(), optionAdapter.getSelectedIndex()));
                break;
            case R.id.a89:
                // Stop the loading animation
                waitAnimation.cancelAnimation();
                waitAnimation.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler cancels a scheduled fetchRemoteResults so it does not run after the
        // fragment is destroyed.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if (effectAnimation != null) {
            effectAnimation.setAnimation(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHelper.Message2 event) {
        // Code 6 re-reads the flag before refreshing, so refreshState and the later dispatch see
        // the new value.
        if (event.getCode() == 6) {
            isVip = FeatureFlags.isEnabled();
            refreshState();
        }
    }

    /**
     * Looks up the wait in seconds for the mode and posts fetchRemoteResults on mainHandler after
     * that many milliseconds. For example, 5 seconds gives a 5000 ms delay. A mode with no entry
     * keeps a delay of 0 and the fetch is posted at once.
     */
    public final void scheduleFetch() {
        int delaySec = 0;
        String mode = getCurrentMode();
        int modeIndex = -1;
        switch (mode.hashCode()) {
            case -2087169054:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 3;
                }
                break;
            case -1184737744:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 4;
                }
                break;
            case -991937339:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 1;
                }
                break;
            case 396829838:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 2;
                }
                break;
            case 507717627:
                if (mode.equals(StringDecoder.decode(""))) {
                    modeIndex = 0;
                }
                break;
            default:
                break;
        }
        switch (modeIndex) {
            case 0:
                delaySec = TimingConfig.getPrimaryDelay();
                break;
            case 1:
                delaySec = TimingConfig.getSecondaryDelay();
                break;
            case 2:
                delaySec = TimingConfig.getQuinaryDelay();
                break;
            case 3:
                delaySec = TimingConfig.getQuaternaryDelay();
                break;
            case 4:
                delaySec = TimingConfig.getDelaySecondary();
                break;
            default:
                break;
        }

        mainHandler.postDelayed(this::fetchRemoteResults, delaySec * 1000L);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (resultImage != null) {
            resultImage.setImageBitmap(bitmap);
        }
    }

    /**
     * stateCode takes the values 0 to 7 assigned by updateLifecycleState. subState is set only
     * through setState, and dispatchState reads both.
     */
    public int stateCode = 0;
    public int subState = 0;
    /**
     * Cleared only by showResult and set again by each dispatchState. handleBack forces the exit
     * while it is false.
     */
    public boolean resultPending = true;
    /**
     * Scan results filled by the search mode in startProcessing. The first entry feeds
     * renderResult and resolveSelectedUrl.
     */
    public List<ScanResult> items;

    public final void setImageContainerVisible(boolean visible) {
        if (imageContainer == null) {
            return;
        }
        imageContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View mergedContainer;
    public ImageView star1Image;
    public ImageView star2Image;
    public ImageView star3Image;
    public ImageView star4Image;
    public TextView metric5Text;
    public View imageContainer;
    public ImageView mergedImageView;
    /**
     * The first requestCapture with the permission granted sets this to true. Later requests skip
     * the permission check.
     */
    public boolean cameraPermissionRequested = false;

    /**
     * Navigates forward to the result display.
     */
    public final void navigateToResult(boolean withBlur, List<String> paths) {
        // The delay is what remains of the configured wait since captureStartTime. For example, 2
        // s with 700 ms already elapsed gives 1300 ms. Anything other than exactly two paths, or a
        // missing activity, is only tracked. endLoad(86) closes the beginLoad(86) made by the
        // capture methods, whichever branch ran.
        processingOverlay.postDelayed(() -> {
            hideProcessingAnimation();
            if (paths == null || paths.size() != 2 || activity == null) {
                String result = StringDecoder.decode(paths != null && paths.size() > 1 ? "" : "");
                PageTracker.trackResult(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, 0, GiftResultActivity.typeMapper.toCode(modeKey), result);
            } else {
                PageTracker.trackResult(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, 0, GiftResultActivity.typeMapper.toCode(modeKey), "");
                AnalysisParams params = new AnalysisParams();
                params.modeCode = GiftResultActivity.typeMapper.toCode(getCurrentMode());
                params.sourceTag = StringDecoder.decode("");
                params.id = modeKey;
                params.imageUrl = selectedUrl;
                params.useCache = withBlur;
                params.count = 1;
                // The second path is passed before the first, together with the mode code,
                // modeKey, selectedUrl and whether blurring was requested.
                ShareLauncher.launch(activity, paths.get(1), paths.get(0), params, null, 1, 1, StringDecoder.decode("").equals(modeKey) ? 1 : 0);
            }
            endLoad(86);
        }, TimingConfig.getDelaySeconds() * 1000 - System.currentTimeMillis() + captureStartTime);
    }

    public final void requestCapture() {
        // forceExit is set before capturing, so the next handleBack forces the exit. When
        // permission is missing, or the check throws, this returns right after the capture starts,
        // and the URL resolution and tracking below are skipped.
        forceExit = true;
        if (!cameraPermissionRequested) {
            try {
                if (!CameraPermission.isGranted(AppContextHolder.AppHolder.getContext())) {
                    captureOrRetry();
                    return;
                }
            } catch (Exception e) {
                captureOrRetry();
                return;
            }
            cameraPermissionRequested = true;
            retryCapture();
        } else {
            captureOrRetry();
        }

        resolveSelectedUrl();
        ActionTracker.trackAction(StringDecoder.decode(""), entryFlag, StringDecoder.decode(""), null, null, null, null, null, TimingConfig.buildReportParams(getCurrentMode(), optionAdapter.getSelectedIndex()), selectedUrl, GiftResultActivity.typeMapper.toCode(modeKey));
    }

    public final void forceFinish() {
        // A non-zero errorCode makes onBackPressed take its error branch and return false. The
        // pending-exit flag makes the delayed reveal call finishScreen once the minimum wait is
        // over.
        if (errorCode == 0) {
            errorCode = -1;
        }
        pendingExit.set(true);
        runAfterMinDelay(null);
    }

    /**
     * Loads the image of the selected option, optionally blurs a copy of it and
     * hands both to the result screen.
     *
     * @param scanResult whether to blur the copy
     */
    public final void captureFallback(boolean scanResult) {
        // Starts load tracking with id 86 and shows or replays the processing animation, as
        // captureAndProcess does.
        captureStartTime = System.currentTimeMillis();
        beginLoad(86);
        if (processingStarted) {
            resumeProcessingAnimation();
        } else {
            processingStarted = true;
            showProcessingAnimation();
        }
        Task.callInBackground(() -> {
            List<String> res = new ArrayList<>();
            Bitmap blurBitmap;
            Bitmap sourceBitmap = photoBitmap;
            int code;
            // In the scan mode the source is mergedBitmap from renderResult with code 401, which
            // matches no case and so stays in place. Code 0 uses the photo. The variant codes load
            // their candidate URL at full size through Glide, blocking this background thread. A
            // load failure leaves the earlier source in place.
            if (getCurrentMode().equals(StringDecoder.decode(""))) {
                sourceBitmap = mergedBitmap;
                code = 401;
            } else {
                code = optionAdapter.getSelectedItem().getCode();
            }

            switch (code) {
                case 0:
                    sourceBitmap = photoBitmap;
                    break;
                case 101:
                case 111:
                case 201:
                case 301:
                    try {
                        sourceBitmap = Glide.with(this).asBitmap().load(optionItems.get(0).getUrl()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 103:
                case 113:
                    try {
                        sourceBitmap = Glide.with(this).asBitmap().load(optionItems.get(2).getUrl()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 102:
                case 112:
                case 302:
                    try {
                        sourceBitmap = Glide.with(this).asBitmap().load(optionItems.get(1).getUrl()).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

            if (sourceBitmap == null) {
                return res;
            }

            // A mutable ARGB_8888 copy is blurred in place when requested, so the source bitmap
            // stays unchanged. A null source or copy returns an empty list, which navigateToResult
            // tracks as a failure.
            blurBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (blurBitmap == null) {
                return res;
            }

            if (scanResult) {
                ImageFilter.blur(blurBitmap, blurBitmap.getWidth(), blurBitmap.getHeight(), 0, AppContext.getBlurRadius());
            }
            return mergeBitmaps(sourceBitmap, blurBitmap);
        }).continueWith(task -> {
            List<String> paths = task.getResult();
            // If the fragment has gone, the outcome is tracked and the screen is left without
            // calling navigateToResult, so endLoad(86) is not reached on this path.
            if (!isAlive()) {
                PageTracker.trackResult(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, 0, GiftResultActivity.typeMapper.toCode(modeKey), StringDecoder.decode(""));
                finishScreen();
                return null;
            }
            navigateToResult(scanResult, paths);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void resetLayout() {
        // The camera is released only when a reveal or a selection change has marked the state
        // dirty, and the flag is then cleared. lastStartTime is reset, so the next reveal waits
        // the full timeout again.
        if (stateDirty) {
            CameraController controller = this.camera;
            if (controller != null) {
                controller.release();
            }
        }
        stateDirty = false;
        captureFrame.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        cameraAnimation.replayAnimation();
        lastStartTime = SystemClock.elapsedRealtime();
    }

    public View processingOverlay;
}
