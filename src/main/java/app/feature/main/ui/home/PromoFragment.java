/*
 * Runs a home page that fills a PromoBar with banners, popups, coupons, cards and tabs passed in
 * through its callback methods, and lays a floating promo banner over it whose size, position,
 * image and tap action come from PromoManager's float promo. onCreate builds and binds the
 * presenter and registers for events. onViewCreated styles the system bars, then calls initViews
 * before resetPresenter, so the views exist before any data is requested. Two main-thread handlers
 * split the timed work: handler slides the banner out and back in, with the hidden flag tracking
 * which way it went, while uiHandler reposts a one-second countdown tick until endTime has passed.
 * The countdown end times persist in CountdownStore and are shifted whenever the server's wait
 * durations change.
 */
package app.feature.main.ui.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.filter.camera.common.pref.CommonSharedPrefs;

import cn.fenvolor.R;

import host.page.LayoutMode;
import host.page.PageHost;

import feature.ui.dialog.VideoPromptDialog;

import java.util.ArrayList;
import java.util.List;

import li.protect.strings.runtime.StringDecoder;
import app.base.core.common.ThemeHelper;
import li.app.main.feature.permission.AccountHelper;
import app.base.core.common.analytics.EventLogger;
import app.photo.editor.core.config.RemoteConfig;
import app.base.core.common.event.ClickGuard;
import app.base.core.util.storage.EventHelper;
import app.base.core.common.home.ui.presenter.Presenter;
import app.base.core.common.home.ui.view.BannerView;
import app.camera.core.main.media.MediaFacade;
import app.base.core.common.model.BannerItem;
import app.base.core.common.model.PopupItem;
import app.base.core.common.permission.PermissionState;
import app.base.core.state.EntryTracker;
import app.base.core.state.FeatureFlags;
import app.base.core.ui.BaseFragment2;
import app.base.core.util.launch.AppOpener;
import app.base.core.util.screen.ScreenUtils;
import app.data.remote.model.card.CardItem;
import app.picker.lib.core.model.PickerConfig;
import app.feature.main.ui.callback.PromoCallback;
import app.feature.main.ui.countdown.CountdownStore;
import app.feature.main.ui.picker.Coupon;
import app.feature.main.ui.picker.ExtraConfig;
import app.feature.main.ui.picker.MediaFilter;
import app.feature.main.ui.picker.MediaSorter;
import app.feature.main.ui.picker.SourceOption;
import app.feature.main.ui.widget.promo.bar.PromoBar;
import app.feature.main.ui.widget.promo.bar.PromoBarFactory;
import app.feature.main.ui.widget.promo.bar.RefreshListener;
import app.ui.bar.StatusBarHelper;

import support.app.context.AppContextHolder;
import org.greenrobot.eventbus.Subscribe;

import fenvolor.MainActivity2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Callbacks from every interface run here; each one that touches promoBar checks it for null
 * first, because promoBar is only created inside initViews.
 */
public class PromoFragment extends BaseFragment2 implements BannerView, EventHelper.EventTag, PromoCallback, RefreshListener, PageHost {

    public ImageView banner_image;
    public ImageView expand;

    public RelativeLayout banner_layout;
    public Presenter presenter;
    /**
     * Used only for banner slide tasks, and every user clears it with
     * removeCallbacksAndMessages(null), so anything else posted here would be dropped by those
     * clears.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView textView;
    public ViewGroup container;
    public boolean darkMode = false;
    public PromoBar promoBar = null;
    /**
     * True after slideOutBanner and false after slideInBanner; each method returns at once if the
     * flag already has its target value, so repeated calls in the same direction do nothing.
     */
    public boolean hidden = false;
    public Animation slideOutAnimation = null;
    public Animation slideInAnimation = null;
    public VideoPromptDialog promptDialog;

    static {
        StringDecoder.decode("");
    }

    /**
     * Receives the hidden value given to onVisibilityChanged, not the hidden field of this class.
     */
    public interface Listener {
        void onChanged(boolean hidden);
    }

    public PromoFragment.Listener listener;
    /**
     * Copied from CountdownStore's banner end time in updateCountdown and compared with
     * System.currentTimeMillis() by isCountdownOver and logCountdown.
     */
    public long endTime; // End time in milliseconds

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        // layout resource of this page
        setLayoutRes(2131558738);
    }

    @Override
    public void onItemSelected(@Nullable BannerItem pagerOption, int pos) {
        if (presenter != null) {
            presenter.selectItem(pagerOption, pos);
        }
    }

    @Override
    public void onBannersLoaded(List<BannerItem> banners) {
        setBannerList(banners);
    }

    @Override
    public void onPopupsLoaded(ArrayList<PopupItem> promos) {
        if (promoBar != null) {
            promoBar.setPopups(promos);
        }

        // The countdown starts here only when there is no float promo to show; if there is one, it
        // starts later from the image-load failure path in showBanner.
        PromoInfo p = PromoManager.Companion.getInstance().getFloatPromo();
        if (p != null && p.isShow()) {
            showBanner(p);
        } else {
            updateCountdown();
        }
    }

    /**
     * presenter is created in onCreate, which runs before onViewCreated calls this, so it is
     * non-null here; refreshing is set false before the load begins.
     */
    public final void resetPresenter() {
        setPresenterActive(false);
        presenter.loadData();
    }

    /**
     * 判断等待时间是否已过
     *
     * @return true if time has passed, false otherwise
     */
    public final boolean isWaitOver() {
        long currentTime = System.currentTimeMillis();
        // Example: pie end 10,000 ms and now 12,000 ms gives -2,000, so true; an end equal to now
        // gives 0, so still false.
        return (CountdownStore.getPieEndTime() - currentTime) < 0;
    }

    public ImageView cover;

    /**
     * Like the other list callbacks below, this hands data to promoBar only once initViews has
     * built it; data arriving earlier is dropped.
     */
    public void setBannerList(List<BannerItem> bannerList) {
        if (promoBar != null)
            promoBar.setBanners(bannerList);
    }

    /**
     * Counterpart of resetBar, which resets the bar and then sets this same status back to false.
     */
    public void enableResetBar() {
        if (promoBar != null) {
            promoBar.setResetBarStatus(true);
        }
    }

    /**
     * Drops every pending banner task and posts slideInBanner one second later, so repeated calls
     * restart the delay rather than stacking posts.
     */
    @Override
    public void scheduleHide() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::slideInBanner, 1000L);
    }

    @Override
    public void cancelScheduledHide() {
        // Cancels any pending slide-in before sliding out right away, so a slide-in posted earlier
        // cannot undo this one.
        handler.removeCallbacksAndMessages(null);
        slideOutBanner();
    }

    public final void initViews(View v) {
        FrameLayout py = v.findViewById(R.id.py);

        // The same RemoteConfig.useAltTheme() flag also picks the LayoutMode in getLayoutMode, so
        // the background colour and layout mode stay in step.
        int color = Color.parseColor(StringDecoder.decode(RemoteConfig.useAltTheme() ? "" : ""));

        py.setBackgroundColor(color);

        // The bar gets the child fragment manager, which scopes any fragments it adds to this
        // fragment, and this fragment is set as its listener before it is added to the frame.
        promoBar = PromoBarFactory.create(v.getContext());
        promoBar.setFragmentManager(getChildFragmentManager());
        promoBar.setListener(this);
        py.addView(promoBar);


        textView = v.findViewById(R.id.b0g);
        container = v.findViewById(R.id.aao);
        cover = v.findViewById(R.id.a2k);
        // The entry is marked opened in EntryTracker before the picker launches, and openPicker
        // itself returns early when the fragment has no activity.
        View.OnClickListener listener = v1 -> {
            EntryTracker.Companion.setOpened(true);
            openPicker();
        };

        container.setOnClickListener(listener);

        banner_layout = v.findViewById(R.id.aia);

        banner_image = v.findViewById(R.id.w6);
        expand = v.findViewById(R.id.w5);

        banner_layout.setOnClickListener(view -> {
            // Taps that ClickGuard.canClick rejects for the 500 ms window are ignored before
            // anything is logged.
            if (!ClickGuard.canClick(500L)) return;

            // The promo is read again at tap time instead of being kept from showBanner, so a tap
            // does nothing once PromoManager has no float promo.
            PromoInfo m = PromoManager.Companion.getInstance().getFloatPromo();
            if (m == null) return;
            EventLogger.logEventWithValue(StringDecoder.decode(""), StringDecoder.decode(""), m.getLink());
            // Action 0 opens the promo's package with its link through AppOpener, action 1 plays
            // the link through MediaFacade, and any other value only logs the tap.
            switch (m.getActionType()) {
                case 0:
                    AppOpener.Companion.open(view.getContext(), m.getPackageName(), m.getLink());
                    break;
                case 1:
                    MediaFacade.play(m.getLink(), view.getContext(), StringDecoder.decode(""));
                    break;
                default:
                    break;
            }
        });
        // Closes the banner for good: pending slides are cleared and the fill-after translation
        // removed, and because both slide methods need a VISIBLE layout, only a later successful
        // image load in showBanner can bring it back.
        expand.setOnClickListener(view -> {
            if (banner_layout != null) {
                PromoInfo m = PromoManager.Companion.getInstance().getFloatPromo();
                if (m == null) return;
                EventLogger.logEventWithValue(StringDecoder.decode(""), StringDecoder.decode(""), m.getLink());
                handler.removeCallbacksAndMessages(null);
                banner_layout.clearAnimation();
                banner_layout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCouponsLoaded(@Nullable List<Coupon> coupons) {
        if (promoBar != null)
            promoBar.setCoupons(coupons);
    }

    /**
     * 判断倒计时是否已结束
     *
     * @return true if time has passed, false otherwise
     */
    public final boolean isCountdownOver() {
        long currentTime = System.currentTimeMillis();
        return (endTime - currentTime) < 0;
    }

    /**
     * Called from onRefresh; it sets the presenter's refreshing state to true.
     */
    public final void dismissBanner() {
        setPresenterActive(true);
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        if (listener != null) {
            listener.onChanged(hidden);
        }
    }

    @Override
    public void onCardsRefreshedA(@Nullable List<CardItem> cards) {
        if (promoBar != null)
            promoBar.setRefreshedCards(cards);
    }


    /**
     * 平移动画
     */
    // x 轴向移动
    public final void slideOutBanner() {
        // hidden is set before the visibility check, so a call while the banner is gone still
        // marks it hidden and the next slideInBanner only clears the flag.
        if (hidden) return;

        hidden = true;
        if (banner_layout == null || banner_layout.getVisibility() != View.VISIBLE)
            return;

        // Half alpha and a hidden expand button mark the banner as tucked away, and slideInBanner
        // undoes both.
        banner_layout.setAlpha(0.5f);
        expand.setVisibility(View.INVISIBLE);
        banner_layout.clearAnimation();
        Rect outLocalRect = new Rect();
        banner_layout.getGlobalVisibleRect(outLocalRect);
        // Built once and then reused, so the 50 dp shift to the right is fixed when it is first
        // created; fill-after keeps the banner shifted once the 300 ms run ends.
        if (slideOutAnimation == null) {
            // x 轴向移动
            slideOutAnimation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, ScreenUtils.dp2px(banner_layout.getContext(), 50),
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f
            );
            slideOutAnimation.setDuration(300); // 设置动画的时间, 单位为毫秒
            slideOutAnimation.setFillEnabled(true);
            slideOutAnimation.setFillAfter(true);
        }
        banner_layout.startAnimation(slideOutAnimation);
    }

    @Override
    public void onCardsLoaded(@Nullable List<CardItem> cards) {
        if (promoBar != null)
            promoBar.setCards(cards);
    }

    @Override
    public void onFloatListLoadedA(@Nullable List<CardItem> list) {
        if (promoBar != null)
            promoBar.setFloatList(list);
    }

    public void resetBar() {
        // 重置 promoBar
        if (promoBar != null) {
            promoBar.reset();
            promoBar.setResetBarStatus(false);
        }
    }

    /**
     * 开始倒计时
     */
    public final Runnable run = new Runnable() {
        // Passes itself to postCountdown, so this one Runnable keeps rescheduling itself every
        // second until isCountdownOver turns true.
        @Override
        public void run() {
            postCountdown(this);
        }
    };

    @Override
    public void onPanelCollapsed() {
        // Slides out now and posts the slide back in one second later, after clearing older tasks
        // so only one slide-in is pending.
        handler.removeCallbacksAndMessages(null);
        slideOutBanner();
        handler.postDelayed(this::slideInBanner, 1000L);
    }

    @NonNull
    @Override
    public LayoutMode getLayoutMode() {
        return RemoteConfig.useAltTheme() ? LayoutMode.ALT : LayoutMode.DEFAULT;
    }

    /**
     * Each tick logs the remaining time and posts r again after 1000 ms; once endTime has passed
     * nothing is posted and the loop stops.
     */
    public final void postCountdown(Runnable r) {
        if (!isCountdownOver()) {
            logCountdown();
            uiHandler.postDelayed(r, 1000L);
        }
    }


    /**
     * 显示推广 Banner
     */
    public final void showBanner(@NonNull PromoInfo promo) {
        // Nothing is sized or loaded until initViews has found both views.
        if (banner_layout == null || banner_image == null)
            return;

        float width = ScreenUtils.getScreenWidth(banner_layout.getContext());
        float height = ScreenUtils.getScreenHeight(banner_layout.getContext());
        int gap = ScreenUtils.dp2px(banner_layout.getContext(), 50);

        float ratioY = promo.getBottomRatio();
        // A bottom ratio of 0 falls back to 0.123; e.g. screen height 2000 px and a 50 dp gap of
        // 150 px gives 2000 × 0.123 = 246, minus 150 = 96 px, and a negative result is clamped to
        // 0.
        int bottomMargin = (int) (height * (ratioY == 0 ? 0.123f : ratioY) - gap);
        if (bottomMargin < 0)
            bottomMargin = 0;
        float ratioX = promo.getWidthRatio();
        int w = (int) (width * ratioX);
        int h = w;
        if (promo.getImageWidth() != 0 && promo.getImageHeight() != 0) {
            // Keeps the image aspect ratio, e.g. width 1080 × ratio 0.2 = 216 px, then 216 × 300 /
            // 200 = 324 px tall; if either image dimension is 0 the banner stays square, and the
            // integer division truncates.
            h = (w * promo.getImageHeight()) / promo.getImageWidth();
        }
        // The casts assume both views sit in a RelativeLayout; when no params are set yet,
        // wrap-content params are made and then resized.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner_layout.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.bottomMargin = bottomMargin;
        lp.width = w;
        banner_layout.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) banner_image.getLayoutParams();
        if (lp2 == null) {
            lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        lp2.width = w;
        lp2.height = h;
        banner_image.setLayoutParams(lp2);
        // DiskCacheStrategy.DATA keeps the downloaded source data in Glide's disk cache for later
        // loads.
        RequestBuilder<Drawable> b = Glide.with(AppContextHolder.getContext()).load(promo.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA);
        b.addListener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image starts the countdown instead; returning false leaves Glide's
                // usual failure handling in place.
                EventLogger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                updateCountdown();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                EventLogger.logEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                // The layout turns VISIBLE only here, so slide calls made before the image is
                // ready return early; returning false also lets Glide set the drawable into
                // banner_image itself.
                if (banner_layout != null)
                    banner_layout.setVisibility(View.VISIBLE);
                if (banner_image != null)
                    banner_image.setImageDrawable(resource);
                return false;
            }
        }).into(banner_image);
    }

    /**
     * 平移动画，恢复显示 Banner
     */
    public final void slideInBanner() {
        // Mirrors slideOutBanner: the flag is cleared even when the banner is not visible.
        if (!hidden) return;

        hidden = false;

        if (banner_layout == null || banner_layout.getVisibility() != View.VISIBLE)
            return;

        banner_layout.setAlpha(1f);
        expand.setVisibility(View.VISIBLE);
        banner_layout.clearAnimation();
        Rect outLocalRect = new Rect();
        banner_layout.getGlobalVisibleRect(outLocalRect);
        // The start offset comes from the global left edge minus 50 dp and is reused after the
        // first creation, e.g. left 900 px with dp2px(50) returning 150 starts the slide at 750 px
        // and ends it at 0.
        if (slideInAnimation == null) {
            // x 轴向移动
            slideInAnimation = new TranslateAnimation(
                    Animation.ABSOLUTE, outLocalRect.left - ScreenUtils.dp2px(banner_layout.getContext(), 50),
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f
            );
            slideInAnimation.setDuration(300); // 设置动画的时间, 单位为毫秒
            slideInAnimation.setFillEnabled(true);
            slideInAnimation.setFillAfter(true);
        }
        banner_layout.startAnimation(slideInAnimation);
    }

    /**
     * 更新倒计时
     */
    public final void updateCountdown() {
        long systemNow = System.currentTimeMillis();

        long serverBannerWaitMs = CountdownStore.getBannerWaitDuration();
        long lastBannerWaitMs = CountdownStore.getLastBannerWaitDuration();
        // On the first run the end time is now plus the server wait; later, a changed server wait
        // moves the stored end by the difference, e.g. end 100,000, last wait 60,000, new wait
        // 90,000 gives a new end of 130,000.
        if (CountdownStore.getBannerEndTime() == 0) {
            CountdownStore.setBannerEndTime(systemNow + serverBannerWaitMs);
            CountdownStore.setLastBannerWaitDuration(serverBannerWaitMs);
        } else if (serverBannerWaitMs != lastBannerWaitMs) {
            long newEndTime = CountdownStore.getBannerEndTime() + (serverBannerWaitMs - lastBannerWaitMs);
            CountdownStore.setBannerEndTime(newEndTime);
            CountdownStore.setLastBannerWaitDuration(serverBannerWaitMs);
        }

        long serverPieWaitDuration = CountdownStore.getPieWaitDuration();
        long lastPieWaitDuration = CountdownStore.getLastPieWaitDuration();
        // The pie countdown follows the same first-run and shift rules, kept apart from the banner
        // countdown in CountdownStore.
        if (CountdownStore.getPieEndTime() == 0) {
            CountdownStore.setPieEndTime(systemNow + CountdownStore.getPieWaitDuration());
            CountdownStore.setLastPieWaitDuration(serverPieWaitDuration);
        } else if (serverPieWaitDuration != lastPieWaitDuration) {
            long newPieEndTime = CountdownStore.getPieEndTime() + (serverPieWaitDuration - lastPieWaitDuration);
            CountdownStore.setPieEndTime(newPieEndTime);
            CountdownStore.setLastPieWaitDuration(serverPieWaitDuration);
        }


        // Only the banner end time drives the per-second loop through endTime.
        endTime = CountdownStore.getBannerEndTime();
        postCountdown(run);
        if (CountdownStore.isPieWaitEnabled()) {
            isWaitOver();
        }
    }

    @Override
    public void onTabsLoaded(List<CardItem> tabs) {
        if (promoBar != null)
            promoBar.setTabs(tabs);
    }

    public final void openPicker() {
        // Does nothing when detached; otherwise launches a multi-select picker with camera,
        // preview, four columns and the feature's own filter, sorter and extra config.
        if (getActivity() == null) return;
        MainActivity2.Launcher l = MainActivity2.LAUNCHER;
        FragmentActivity a = getActivity();
        PickerConfig.Builder b = new PickerConfig.Builder();
        b.setMultiSelect(true);
        b.setShowCamera(true);
        b.setSourceOption(new SourceOption(StringDecoder.decode(""), false));
        b.setTitle(StringDecoder.decode(""));
        b.setShowPreview(true);
        b.setMediaFilter(new MediaFilter());
        b.setMediaSorter(new MediaSorter());
        b.setExtraConfig(new ExtraConfig());
        b.setSpanCount(4);
        l.launch(a, b.build());
    }

    public void setListener(PromoFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated calls resetPresenter; dark mode is read
        // once per creation.
        presenter = new Presenter();
        darkMode = RemoteConfig.isDarkMode();
        presenter.setDarkMode(darkMode);
        bindPresenter(presenter);
        // Paired with unregister in onDestroy, so events are delivered for the whole life of the
        // fragment, even while it is paused.
        EventHelper.register(this);
        // Built with the host activity, which is attached by onCreate, and reused across resumes
        // in onResume.
        promptDialog = new VideoPromptDialog(getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (promoBar != null) promoBar.release();
        EventHelper.unregister(this);
        // Both handlers are cleared so no countdown tick or banner slide runs after destruction,
        // and the animations are cancelled and set to null.
        uiHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (banner_layout != null) {
            banner_layout.clearAnimation();
        }
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
            slideInAnimation = null;
        }
        if (slideOutAnimation != null) {
            slideOutAnimation.cancel();
            slideOutAnimation = null;
        }
        if (promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHelper.Message2 message2) {
        switch (message2.getCode()) {
            case 5:
                // Only the payload's type is checked: any Boolean, true or false, makes the
                // classify tabs visible.
                if (message2.getPayload() instanceof Boolean) {
                    if (promoBar != null) {
                        promoBar.setTabClassifyVisible(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (promoBar != null)
            promoBar.pause();
    }

    @Override
    public void onRefresh() {
        dismissBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (promoBar != null) {
            promoBar.resume();
        }

        // The bar is resumed and then refreshed on every resume, not just the first.
        if (promoBar != null) {
            promoBar.refresh();
        }

        if (presenter != null) {
            presenter.onResume();
        }

        // The picker entry's visibility follows RemoteConfig on each resume, so a changed flag
        // takes effect without recreating the view.
        if (RemoteConfig.isPickerEntryEnabled()) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }

        boolean showed = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), false);

        boolean deviceShow = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), false);

        // A null result blocks the prompt, just as true does; the dialog needs an explicit false.
        Boolean android10BelowHasPermission = PermissionState.hasPermissionBelowAndroid10();

        boolean open = RemoteConfig.isVideoPromptEnabled();


        // The prompt needs every gate: both stored flags false, permission state false, no login,
        // remote switch on and FeatureFlags allowing it.
        if (!showed && android10BelowHasPermission != null && !android10BelowHasPermission && !AccountHelper.checkLogin() && open && !deviceShow && FeatureFlags.isPromptAllowed()) {
            promptDialog.show();
        }
        // A logged-in user never keeps the dialog, even if an earlier resume showed it.
        if (AccountHelper.checkLogin()) {
            promptDialog.dismiss();
        }
        // Stores true under this flag after every resume, whether or not the dialog was shown.
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), true);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (promoBar != null)
            promoBar.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarHelper loader = StatusBarHelper.with(this);
        // Status bar text and navigation icons turn dark when ThemeHelper reports a light theme
        // for the home scene.
        loader.setStatusBarDarkFont(ThemeHelper.isLightTheme(ThemeHelper.Scene.HOME, ThemeHelper.Scene.DEFAULT));

        loader.setNavigationBarDarkIcon(ThemeHelper.isLightTheme(ThemeHelper.Scene.HOME, ThemeHelper.Scene.DEFAULT));
        loader.setNavigationBarColor(R.color.ti);
        loader.apply();

        // Views must exist before resetPresenter starts a data load whose callbacks write into
        // them.
        initViews(view);
        resetPresenter();
    }

    /**
     * 开始倒计时
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 拼接剩余倒计时文本
     */
    public final void logCountdown() {
        // Splits the remaining milliseconds into hours, minutes and seconds through
        // CountdownStore's formatters, joined by two separator strings.
        long remaining = endTime - System.currentTimeMillis();
        new StringBuilder().append(CountdownStore.formatHours(remaining))
                .append(StringDecoder.decode(""))
                .append(CountdownStore.formatMinutes(remaining))
                .append(StringDecoder.decode(""))
                .append(CountdownStore.formatSeconds(remaining));
    }

    /**
     * 设置presenter状态
     */
    public final void setPresenterActive(boolean active) {
        // resetPresenter passes false before loading and dismissBanner passes true; presenter must
        // already exist from onCreate.
        presenter.setRefreshing(active);
    }

}
