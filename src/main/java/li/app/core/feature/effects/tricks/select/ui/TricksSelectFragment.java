/*
 * Drives the trick selection page: a horizontal list of recognition results, a before/after
 * comparison view, a loading overlay, and transform and back buttons. onInit sets the layout and
 * registers the presenter. onViewCreated reads the source tag, builds the tracker, wires clicks
 * and views, and then asks the presenter to load data. The contract methods such as
 * showComicTypes, showLoading and hideLoading show the results. Picking an item stores it as the
 * current result, marks it in the adapter, tells the listener and restarts the comparison. Every
 * view is looked up through a per-view-hierarchy id cache.
 */
package li.app.core.feature.effects.tricks.select.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import c.x.r.RoundRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import li.app.core.base.BaseFragment;
import app.core.base.common.DensityUtil;
import li.app.core.common.util.DisplayUtils;
import li.protect.strings.runtime.StringDecoder;
import li.app.core.feature.action.ItemPresenter;
import li.app.core.feature.effects.EffectLoadingView;
import li.app.core.feature.effects.EffectPageView;
import app.core.main.ui.dialog.EngineHolder;
import app.core.main.ui.dialog.FaceScanView;
import li.app.core.feature.effects.Ids;
import app.core.main.ui.dialog.ImageManager;
import li.app.core.feature.effects.Layouts;
import li.app.core.feature.effects.tricks.select.RecognitionResult;
import li.app.core.feature.effects.tricks.select.adapter.ComicTypeAdapter;
import li.app.core.feature.effects.tricks.select.contract.TricksSelectContract;
import li.app.core.feature.effects.tricks.select.presenter.TricksSelectPresenter;
import li.app.core.feature.effects.tricks.select.tracking.TricksSelectTracker;
import li.app.core.feature.report.EventReporter;
import li.app.core.feature.util.ScreenUtils;
import li.ui.statusbar.StatusBarUtils;

import fenvolor.AnimationView;
import fenvolor.BifacialView;

public final class TricksSelectFragment extends BaseFragment implements EffectPageView, EffectLoadingView, TricksSelectContract {
    /**
     * Read from the arguments in onViewCreated and empty when absent; it tags the tracker, and a
     * transform click looks up the image through ImageManager with it.
     */
    public String sourceTag = "";
    public TricksSelectTracker tracker;
    /**
     * Side length in pixels for both comparison images, set in initViews; it stays 0 if the
     * fragment has no context then.
     */
    public int maxBifacialSize;
    /**
     * Null until the first selection; every tracker event is given this value, so early events
     * carry null.
     */
    public RecognitionResult currentRecognitionResult;
    /**
     * Set by the on-screen back button so that onBackPressed does not log a second back event for
     * the same press.
     */
    public boolean isBackPress;
    /**
     * False until showLoading has assigned the loading animation once; after that, showLoading
     * only plays it.
     */
    public boolean isLoadingAnimationSet;
    public OnTricksSelectListener selectListener;
    public ComicTypeAdapter comicsAdapter;
    public TricksSelectPresenter presenter;
    public ScaleAnimation pulseAnimation;
    /**
     * Views by resource id for the current view hierarchy; onDestroyView empties it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public TricksSelectFragment() {
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or looks it up under the root view and caches it. It returns null
     * when there is no root view or the id is not found, and such misses are not cached, so a
     * later call tries again. Callers that cast and dereference the result directly require the
     * view to exist.
     */
    public View findViewCached(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing the cache keeps a recreated
        // view from being served stale instances.
        this.clearViewCache();
    }

    /**
     * Both text views are dereferenced without checks, so this needs the view to be created.
     */
    @Override
    public void setTitleAndTips(String title, String tips) {
        ((TextView)this.findViewCached(Ids.tvTitle)).setText(title);
        ((TextView)this.findViewCached(Ids.tvTips)).setText(tips);
    }

    /**
     * Binds the transform and back buttons to the static handlers, passing this fragment
     * explicitly.
     */
    public final void setupClicks() {
        ((TextView)this.findViewCached(Ids.tvTransformation)).setOnClickListener((v) -> {
            onTransformClick(this, v);
        });
        ((ImageView)this.findViewCached(Ids.iv_preview_back)).setOnClickListener((v) -> {
            onBackClick(this, v);
        });
    }

    /**
     * Steps run in this order: store, track, mark in the adapter, notify the listener, load the
     * comparison images, scroll. It throws if initViews has not yet created the adapter.
     */
    @Override
    public void onComicTypeSelected(RecognitionResult result, int position) {
        this.currentRecognitionResult = result;
        TricksSelectTracker tracker = this.tracker;
        if (tracker != null) {
            tracker.trackTypeSelect(result);
        }

        ComicTypeAdapter adapter = this.comicsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        adapter.setSelected(result);
        OnTricksSelectListener listener = this.selectListener;
        if (listener != null) {
            listener.onComicTypeChanged(result);
        }

        this.showCompare(result.getOriginalUrl(), result.getResultUrl());
        // Scrolls so that the selected item is on screen, for example when the selection came from
        // code rather than a tap.
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(Ids.rvComicType);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Stops only a running comparison and passes false, unlike releaseBifacialView, which passes
     * true.
     */
    @Override
    public void onPageInvisible() {
        super.onPageInvisible();
        if (this.isComparing()) {
            BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
            if (bifacialView != null) {
                bifacialView.stopCompare(false);
            }
        }

    }

    /**
     * Reverses the initial state from initViews once results exist: the button and tips appear,
     * the cover hides, and the button starts pulsing. It throws if the adapter has not been
     * created.
     */
    @Override
    public void showComicTypes(List<RecognitionResult> list) {
        ComicTypeAdapter adapter = this.comicsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        adapter.setData(list);
        ((TextView)this.findViewCached(Ids.tvTransformation)).setVisibility(View.VISIBLE);
        ((TextView)this.findViewCached(Ids.tvTips)).setVisibility(View.VISIBLE);
        View cover = this.findViewCached(Ids.tv_tips_cover);
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }

        this.startPulse((TextView)this.findViewCached(Ids.tvTransformation));
    }

    /**
     * Scales the view from 1.0 to 0.9 around its own center (pivot type 1 is RELATIVE_TO_SELF at
     * 0.5) over 600 ms. Repeat mode 2 is REVERSE and a count of -1 is INFINITE, so it pulses back
     * and forth until cancelled. The animation is kept in the field so that onDestroy can cancel
     * it, and a null view does nothing.
     */
    public final void startPulse(View view) {
        if (view != null) {
            this.pulseAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
            ScaleAnimation animation = this.pulseAnimation;
            if (animation != null) {
                animation.setDuration(600L);
            }

            ScaleAnimation repeatAnimation = this.pulseAnimation;
            if (repeatAnimation != null) {
                repeatAnimation.setRepeatMode(2);
            }

            ScaleAnimation countAnimation = this.pulseAnimation;
            if (countAnimation != null) {
                countAnimation.setRepeatCount(-1);
            }

            view.startAnimation(this.pulseAnimation);
        }

    }

    /**
     * Reports false when the comparison view is absent.
     */
    public final boolean isComparing() {
        BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
        return bifacialView != null ? bifacialView.isComparing() : false;
    }

    public final void releaseBifacialView() {
        BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
        if (bifacialView != null) {
            bifacialView.stopCompare(true);
        }

    }

    /**
     * A running comparison is stopped first so that startCompare always begins from the start,
     * even when one is already in progress.
     */
    public final void restartCompare() {
        if (this.isComparing()) {
            BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
            if (bifacialView != null) {
                bifacialView.stopCompare(false);
            }
        }

        BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
        if (bifacialView != null) {
            bifacialView.startCompare();
        }

    }

    /**
     * Logs the click with the current result, submits the image found for sourceTag to
     * ItemPresenter, and then tells the listener to transform.
     */
    public static final void onTransformClick(TricksSelectFragment fragment, View view) {
        TricksSelectTracker tracker = fragment.tracker;
        if (tracker != null) {
            tracker.trackTransformClick(fragment.currentRecognitionResult);
        }

        ItemPresenter.submit(ImageManager.INSTANCE.findBySource(fragment.sourceTag));
        OnTricksSelectListener listener = fragment.selectListener;
        if (listener != null) {
            listener.onTransform();
        }

    }

    /**
     * The flag is set before onBackPressed on the activity runs, so this fragment's onBackPressed
     * sees it and skips trackBackPress.
     */
    public static final void onBackClick(TricksSelectFragment fragment, View view) {
        fragment.isBackPress = true;
        TricksSelectTracker tracker = fragment.tracker;
        if (tracker != null) {
            tracker.trackBackClick(fragment.currentRecognitionResult);
        }

        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void reportPageShow() {
        TricksSelectTracker tracker = this.tracker;
        if (tracker != null) {
            tracker.trackPageShow(this.currentRecognitionResult);
        }

    }

    /**
     * Loads both URLs at maxBifacialSize by maxBifacialSize, and then restarts the comparison 200
     * ms later through a runnable posted on the same view. For example, a screen 1080 px wide at
     * density 3 gives 960 x 960.
     */
    public final void showCompare(String originalUrl, String resultUrl) {
        BifacialView bifacialView = (BifacialView)this.findViewCached(Ids.ivBifacialView);
        if (bifacialView != null) {
            int size = this.maxBifacialSize;
            bifacialView.setImages(originalUrl, resultUrl, size, size);
        }

        View view = (BifacialView)this.findViewCached(Ids.ivBifacialView);
        if (view != null) {
            view.postDelayed(() -> {
                playCompare(this);
            }, 200L);
        }

    }

    public final void setSelectListener(OnTricksSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Always shows the overlay container. The first call takes its animation code from the scan
     * view. If there is no scan view or the code is 0, it returns and leaves the overlay shown
     * with no animation assigned, and the next call tries again. The first call with a nonzero
     * code only assigns the assets folder and animation, and playLoading runs on the calls after
     * that.
     */
    @Override
    public void showLoading() {
        int animationRes = 0;
        View container = (FrameLayout)this.findViewCached(Ids.fl_loading_container);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }

        if (this.isLoadingAnimationSet) {
            AnimationView loadingView = (AnimationView)this.findViewCached(Ids.full_screen_loading);
            if (loadingView != null) {
                loadingView.playLoading();
            }
        } else {
            FaceScanView scanView = EngineHolder.INSTANCE.getScanView();
            if (scanView != null) {
                animationRes = scanView.getCode();
            }

            if (animationRes == 0) {
                return;
            }

            this.isLoadingAnimationSet = true;
            // The assignment compiles only because AnimationView is a LottieAnimationView, which
            // gives access to setImageAssetsFolder and setAnimation.
            LottieAnimationView loadingView = (AnimationView)this.findViewCached(Ids.full_screen_loading);
            if (loadingView != null) {
                loadingView.setImageAssetsFolder(StringDecoder.decode(""));
                loadingView.setAnimation(animationRes);
            }
        }

    }

    /**
     * Hides the overlay and stops the loading animation; it is safe to call even if showLoading
     * never assigned an animation.
     */
    @Override
    public void hideLoading() {
        View container = (FrameLayout)this.findViewCached(Ids.fl_loading_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }

        AnimationView loadingView = (AnimationView)this.findViewCached(Ids.full_screen_loading);
        if (loadingView != null) {
            loadingView.stopLoading();
        }

    }

    /**
     * The presenter is created here, before the view exists, so onViewCreated and initViews can
     * use it.
     */
    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        this.setLayoutId(Layouts.fragment_tricks_select);
        TricksSelectPresenter newPresenter = new TricksSelectPresenter();
        this.addPresenter(newPresenter);
        this.presenter = newPresenter;
    }

    /**
     * Logs a system back press only when the on-screen button did not start it, and always returns
     * false.
     */
    @Override
    public boolean onBackPressed() {
        if (!this.isBackPress) {
            TricksSelectTracker tracker = this.tracker;
            if (tracker != null) {
                tracker.trackBackPress(this.currentRecognitionResult);
            }
        }

        return false;
    }

    /**
     * Drops the listener first so that no callback reaches the host, then releases the comparison
     * view and cancels the pulse.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.selectListener = null;
        this.releaseBifacialView();
        ScaleAnimation animation = this.pulseAnimation;
        if (animation != null) {
            animation.cancel();
        }

        this.pulseAnimation = null;
    }

    /**
     * The source tag is read before the tracker is built because the tracker needs it. The
     * presenter parses the arguments before initViews, which asks it for the item style. initViews
     * runs before loadData so the adapter exists before any result is shown.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String string;
        if (arguments == null
                || (string = arguments.getString(StringDecoder.decode(""))) == null) {
            string = "";
        }
        sourceTag = string;
        TricksSelectTracker newTracker = new TricksSelectTracker();
        newTracker.setSource(sourceTag);
        tracker = newTracker;
        TricksSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.parseArguments(getArguments());
        }
        setupClicks();
        initViews();
        TricksSelectPresenter loadPresenter = this.presenter;
        if (loadPresenter != null) {
            loadPresenter.loadData();
        }
        // Reports an event in which only the decoded name is given, and every other value argument
        // is null.
        EventReporter.report(StringDecoder.decode(""), null,
                null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    /**
     * Sets up the loading overlay, the status bar, the comparison size and the list adapter with
     * its decoration. It then hides the transform button and tips behind the cover until
     * showComicTypes runs.
     */
    public final void initViews() {
        FrameLayout container = (FrameLayout)this.findViewCached(Ids.fl_loading_container);
        if (container != null) {
            // Without a listener, taps on the overlay would fall through to the list and buttons
            // underneath.
            container.setOnClickListener(TricksSelectFragment::consumeLoadingClick);
        }

        int defaultStyle = 1;
        StatusBarUtils.setStatusBarView(this, this.findViewCached(Ids.statusBar));
        Context context = this.getContext();
        if (context != null) {
            // The comparison area is the screen width minus 40 dp, for example 1080 px minus 120
            // px at density 3, which gives 960.
            this.maxBifacialSize = (int)(DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0F));
        }

        TricksSelectPresenter presenter = this.presenter;
        // Uses style 1 when there is no presenter.
        ComicTypeAdapter adapter = new ComicTypeAdapter(presenter != null ? presenter.getItemStyle() : defaultStyle);

        // Forwards adapter item clicks as (position, item) to the selection handler.
        final class OnItemClick extends Lambda implements Function2 {
            public final void onItemClick(int position, RecognitionResult result) {
                TricksSelectFragment.this.onComicTypeSelected(result, position);
            }

            @Override
            public Object invoke(Object position, Object result) {
                onItemClick(((Number) position).intValue(), (RecognitionResult) result);
                return Unit.INSTANCE;
            }

            public OnItemClick() {
                super(2);
            }
        }
        adapter.setOnItemClick(new OnItemClick());
        this.comicsAdapter = adapter;
        RecyclerView recyclerView = (RecyclerView)this.findViewCached(Ids.rvComicType);
        if (recyclerView != null) {
            // Horizontal layout that is not reversed, so position 0 is at the left.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            ComicTypeAdapter comicsAdapter = this.comicsAdapter;
            if (comicsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }

            recyclerView.setAdapter(comicsAdapter);
            // The first item gets a 20 dp left margin. Every other item gets the adapter's item
            // spacing on its left, and the last one also gets a 20 dp right margin. With three
            // items, position 0 gets 20 dp on the left, position 1 gets spacing, and position 2
            // gets spacing plus 20 dp on the right. A single item takes the first branch only, so
            // it has no right margin.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    if (childAdapterPosition == 0) {
                        outRect.left = (int)DensityUtil.dp2px(view.getContext(), 20.0F);
                    } else {
                        ComicTypeAdapter countAdapter = TricksSelectFragment.getAdapter(TricksSelectFragment.this);
                        if (countAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                            throw null;
                        }

                        if (childAdapterPosition == countAdapter.getItemCount() - 1) {
                            outRect.right = (int)DensityUtil.dp2px(view.getContext(), 20.0F);
                            ComicTypeAdapter lastAdapter = TricksSelectFragment.getAdapter(TricksSelectFragment.this);
                            if (lastAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }

                            outRect.left = lastAdapter.getItemSpacing();
                        } else {
                            ComicTypeAdapter itemAdapter = TricksSelectFragment.getAdapter(TricksSelectFragment.this);
                            if (itemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                                throw null;
                            }

                            outRect.left = itemAdapter.getItemSpacing();
                        }
                    }

                }
            });
        }

        RelativeLayout roundContainer = (RoundRelativeLayout)this.findViewCached(Ids.roundContainer);
        if (roundContainer != null) {
            // Posted so that the heights read in adjustRoundContainer are measured values rather
            // than 0.
            roundContainer.post(() -> {
                adjustRoundContainer(this);
            });
        }

        // The transform button is hidden, the tips are kept invisible but still take their space,
        // and the cover is shown until showComicTypes reverses all three.
        View transformation = (TextView)this.findViewCached(Ids.tvTransformation);
        if (transformation != null) {
            transformation.setVisibility(View.GONE);
        }

        TextView tips = (TextView)this.findViewCached(Ids.tvTips);
        if (tips != null) {
            tips.setVisibility(View.INVISIBLE);
        }

        View tipsCover = this.findViewCached(Ids.tv_tips_cover);
        if (tipsCover != null) {
            tipsCover.setVisibility(View.VISIBLE);
        }

    }

    // Shrinks the square round container when it would not fit between the status bar and the content area.
    public static final void adjustRoundContainer(TricksSelectFragment fragment) {
        // The content view is dereferenced without a check, so the layout must contain it. For
        // example, a 2000 px screen minus 800 px of content, minus 210 px for 70 dp at density 3,
        // minus a 60 px status bar leaves 930. A 1000 px container would then become 930 x 930.
        // The container is made visible in every case.
        RelativeLayout layout = (RoundRelativeLayout)fragment.findViewCached(Ids.roundContainer);
        if (layout != null) {
            Context context = layout.getContext();
            if (context != null) {
                int screenHeight = ScreenUtils.getScreenHeight(context);
                int height = ((RoundRelativeLayout)fragment.findViewCached(Ids.roundContainer)).getHeight();
                int available = screenHeight - fragment.findViewCached(Ids.viewContent).getHeight() - ScreenUtils.dp2px(context, 70.0F)
                        - StatusBarUtils.getStatusBarHeight(fragment);
                if (available < height) {
                    ViewGroup.LayoutParams layoutParams = ((RoundRelativeLayout)fragment.findViewCached(Ids.roundContainer)).getLayoutParams();
                    layoutParams.height = available;
                    layoutParams.width = available;
                    ((RoundRelativeLayout)fragment.findViewCached(Ids.roundContainer)).setLayoutParams(layoutParams);
                }
                ((RoundRelativeLayout)fragment.findViewCached(Ids.roundContainer)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static entry point that the delayed runnable in showCompare uses to reach restartCompare.
     */
    public static final void playCompare(TricksSelectFragment fragment) {
        fragment.restartCompare();
    }

    /**
     * Lets the item decoration read the adapter field; it returns null before initViews has run.
     */
    public static final ComicTypeAdapter getAdapter(TricksSelectFragment fragment) {
        return fragment.comicsAdapter;
    }

    // Swallows clicks so they do not reach the views behind the loading overlay.
    public static final void consumeLoadingClick(View view) {
    }

}
