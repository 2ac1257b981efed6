/*
 * A camera screen's bottom bar: it inflates its child views, wires the capture, close, expand,
 * grow and tip buttons, and hosts a horizontal filter list that slides in from the right while the
 * panel below shrinks, and the reverse when it is hidden. Choosing a filter either hands the
 * effect straight to the CaptureListener or starts a CameraProvider download whose callback
 * updates progress and the adapter, then selects the effect. currentPosition, lastSelected,
 * selectedFilter, collapsed and isListShown are shared by the list, panel and download code.
 * setupFilterList must run before anything that touches adapter, and setListener before capture,
 * cancel, zoom or selection calls.
 */
package com.abc.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import cn.fenvolor.R;

import com.bramerel.edit.free.CameraApp;

import lib.io.core.cleanup.FileRemover;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.common.AppContext;
import li.protect.strings.runtime.StringDecoder;
import app.common.base.util.model.item.ListItem;
import app.common.base.util.settings.SettingsStore;
import app.base.lib.core.track.EventLogger;
import lib.base.core.common.util.ActionGate;
import app.base.core.util.storage.DrawableUtil;
import app.base.core.util.storage.ShownTipStore;
import app.core.base.toast.ToastUtils2;
import app.camera.core.util.DensityUtil;
import lib.camera.effect.filter.core.provider.CameraProvider;
import lib.camera.effect.filter.core.provider.DownloadCallback;
import lib.camera.effect.filter.core.provider.EffectDescriptor;
import lib.camera.effect.filter.core.widget.ViewUtils;
import lib.download.DownloadResult;
import app.ui.list.ItemAdapter;

import org.json.JSONObject;

public class CameraBottomLayout extends FrameLayout {

    /**
     * Static, so every instance shares it; setCurrentLevel compares against this shared value, not
     * a per-view one.
     */
    public static int sCurrentLevel;

    static {
        StringDecoder.decode("");
        // Starts at 0, so setCurrentLevel(0) changes nothing until another level has been applied.
        sCurrentLevel = 0;
    }

    // Dimension Constants (dp)
    private static final float COLLAPSED_HEIGHT_DP = 72f;
    /**
     * collapsedHeight and expandedHeight are these values converted once in setupClickListeners;
     * the panel animates between them.
     */
    private static final float EXPANDED_HEIGHT_DP = 120f;
    /**
     * getScrollOffsetFor assumes every filter row is this wide when it computes where a row sits
     * in the list.
     */
    private static final float ITEM_WIDTH_DP = 72f;
    /**
     * Duration of a full move; show, hide, expand and collapse scale it down by how much of the
     * distance is left.
     */
    private static final int ANIMATION_DURATION = 200;
    
    // Other Constants
    private static final long LISTENER_DELAY = 500L;
    /**
     * Passed to postDelayed, so the tip view is hidden again this many milliseconds after being
     * shown.
     */
    private static final int GET_TIPS_SHOW_DURATION = 5000;

    /**
     * Built once in the constructor and shown on cameraButton when the bar is made INVISIBLE.
     */
    public final Drawable cameraOffIcon;
    public final Context context;

    /**
     * Stays null until setupFilterList, so setCurrentLevel, showList and filter stepping need that
     * call first.
     */
    public ItemAdapter adapter;
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;
    public AnimatorSet showAnimator;
    public AnimatorSet hideAnimator;
    public CaptureListener listener;
    public View noListView;
    public RecyclerView filterList;
    public View panelView;
    public ImageView expandButton;
    public View captureButton;
    public ImageView flashButton;
    public ImageView tipButton;
    public View growButton;
    public View multiCameraIndicator;
    public View sideControls;
    public View bottomSpacer;
    public View closeButton;
    public ImageView switchCameraButton;
    public View oldUiView;
    public ImageView cameraButton;
    /**
     * Index in filterItems of the highlighted row; row clicks, nextFilter, prevFilter and the
     * initial load all move it.
     */
    public int currentPosition = 0;
    public GrowClickListener growClickListener;
    public TipClickListener tipClickListener;
    public boolean growOldUi;
    public boolean showGrowButton = false;
    public boolean showTipButton = false;
    public List<ListItem> filterItems;
    /**
     * Starts at -1 so the first selectFilter call never takes the same-index early return.
     */
    public int lastSelected = -1;
    /**
     * Starts at -1 so the first setZoomIndex(0) counts as a change and reaches the listener.
     */
    public int zoomIndex = -1;

    /**
     * Written on every selectFilter call, including repeats; the download callback compares it
     * with the finished effect's id.
     */
    public int selectedFilter;
    /**
     * zoomIn and zoomOut step this and hand it to setZoomIndex; zoomOut keeps it at 0 or above.
     */
    public int zoomLevel;
    /* ====== dimens ================================================== */
    public int halfWidth;
    public int collapsedHeight;
    public int expandedHeight;
    /**
     * Starts false, so the panel is treated as expanded and the first showList collapses it.
     */
    public boolean collapsed;
    public boolean isListShown;
    public View tipView;
    public TextView titleText;
    public TextView subtitleText;

    /**
     * Construction inflates the layout and wires listeners through initViews, but creates no
     * adapter; setupFilterList does that.
     */
    public CameraBottomLayout(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        this.cameraOffIcon = DrawableUtil.getTinted(CameraApp.getGlobalContext(), R.drawable.yb, R.color.ag);
        this.context = ctx;
        initViews();
    }

    /**
     * 供下载回调访问的内部状态
     */
    public static int getSelectedFilter(CameraBottomLayout layout) {
        return layout.selectedFilter;
    }

    public static ItemAdapter getAdapter(CameraBottomLayout layout) {
        return layout.adapter;
    }

    public static RecyclerView getFilterList(CameraBottomLayout layout) {
        return layout.filterList;
    }

    public static int getLastSelected(CameraBottomLayout layout) {
        return layout.lastSelected;
    }

    public static CaptureListener getListener(CameraBottomLayout layout) {
        return layout.listener;
    }

    /**
     * Goes through clearCachedItem, so the error toast is also shown.
     */
    public static void clearItemAt(CameraBottomLayout layout, int position) {
        layout.clearCachedItem(position);
    }

    /**
     * 设置当前等级
     */
    public void setCurrentLevel(int level) {
        if (level != sCurrentLevel) {
            ViewUtils.applyLevel(expandButton, level);
            ViewUtils.applyLevel(switchCameraButton, level);
            adapter.setRotationAngle(level);
            sCurrentLevel = level;
        }
    }

    /**
     * The filter list starts one half screen to the right and fully transparent, the state
     * showList animates away from.
     */
    public final void initViews() {
        inflate(context, R.layout.cx, this);
        noListView = findViewById(R.id.fu);
        
        filterList = (RecyclerView) findViewById(R.id.fs);
        panelView = findViewById(R.id.ft);
        expandButton = findViewById(R.id.fy);
        switchCameraButton = findViewById(R.id.g1);
        oldUiView = findViewById(R.id.fz);
        cameraButton = findViewById(R.id.aqw);
        captureButton = findViewById(R.id.g2);
        flashButton = findViewById(R.id.w_);
        tipButton = findViewById(R.id.z4);
        growButton = findViewById(R.id.aic);
        tipView = findViewById(R.id.a6o);
        multiCameraIndicator = findViewById(R.id.aj7);
        sideControls = findViewById(R.id.a5u);
        bottomSpacer = findViewById(R.id.p2);
        closeButton = findViewById(R.id.ah9);
        titleText = findViewById(R.id.axl);
        subtitleText = findViewById(R.id.b0e);

        halfWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        filterList.setTranslationX(halfWidth);
        filterList.setAlpha(0f);
        
        // Both branches use post() so the margin is computed after layout, when
        // getGlobalVisibleRect returns real bounds.
        if (AppContext.isEnabled(AppContext.appContext.GUIDE)) {
            expandButton.post(() -> {
                Rect expandButtonRect = new Rect();
                expandButton.getGlobalVisibleRect(expandButtonRect);
                Rect oldUiViewRect = new Rect();
                oldUiView.getGlobalVisibleRect(oldUiViewRect);

                // Example: an oldUiView 400 px wide and an expandButton 120 px wide give 280 / 4 =
                // 70, minus the 20 dp value.
                int mRightMargin = (oldUiViewRect.width() - expandButtonRect.width()) / 4
                        - DensityUtil.dp(context, 20f);
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) sideControls.getLayoutParams();
                lp.rightMargin = mRightMargin;
                sideControls.setLayoutParams(lp);
            });
        } else {
            expandButton.post(() -> {
                Rect expandButtonRect = new Rect();
                expandButton.getGlobalVisibleRect(expandButtonRect);

                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) sideControls.getLayoutParams();
                // With a 1080 px screen, a button right edge of 700 and an 18 dp value of 54 px,
                // the margin is 326, putting sideControls' right edge 18 dp past the button's if
                // the parent spans the screen.
                lp.rightMargin = (int) (DensityUtil.screenWidth(context) - expandButtonRect.right - DensityUtil.dp(context, 18f));
                sideControls.setLayoutParams(lp);
            });
        }
        
        // Also sets collapsedHeight and expandedHeight, so it must follow the findViewById calls
        // above.
        setupClickListeners();
    }

    public void setCaptureButtonVisible(boolean isVisible) {
        if (captureButton != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            captureButton.setVisibility(isVisible ? View.VISIBLE : INVISIBLE);
        }
    }

    /**
     * 重置下载状态并提示
     */
    public final void clearCachedItem(int position) {
        EffectDescriptor descriptor = CameraProvider.instance
                .getEffectAt(position);
        if (descriptor != null) {
            descriptor.progress = 0;
            descriptor.downloading = false;
            CameraProvider.instance.removeAt(position);
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        ToastUtils2.show(getContext(), getContext().getString(R.string.ady));
    }

    public void startCapture() {
        // Needs a listener from setListener; release() clears it.
        listener.onCaptureStart();
    }

    /**
     * dp → px
     */
    public int dpToPx(float dp) {
        // The 0.5 rounds to nearest; 72 dp at density 3 is 216.5, cast to 216.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 展开面板
     */
    public final void expandPanel(int dy) {
        if (!collapsed) {
            return;
        }
        // Cancels a running collapse so two animators don't write the same LayoutParams.
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        collapsed = false;
        final ViewGroup.LayoutParams lp = panelView.getLayoutParams();
        final int targetHeight = expandedHeight;
        final int fromHeight = lp.height;

        // 根据剩余高度计算时长，速度保持恒定
        float fraction = (float) (targetHeight - fromHeight) / (targetHeight - collapsedHeight);
        long duration = (long) (ANIMATION_DURATION * fraction);

        expandAnimator = ValueAnimator.ofInt(fromHeight, targetHeight);
        expandAnimator.addUpdateListener(anim -> {
            int h = (int) anim.getAnimatedValue();
            lp.height = h;
            panelView.setLayoutParams(lp);
            // Padding is recomputed each frame from the current height, so it grows with the
            // panel.
            panelView.setPadding(0, heightToPadding(h), 0, heightToPadding(h));
        });
        expandAnimator.setDuration(Math.abs(duration)).setStartDelay(dy);
        expandAnimator.start();
    }

    /**
     * 计算滚动偏移量
     */
    public final int getScrollOffsetFor(int index) {
        float itemWidth = dpToPx(ITEM_WIDTH_DP);
        int lineStart = (int) (index * itemWidth);
        int screenCenter = getContext().getResources().getDisplayMetrics().widthPixels / 2;
        // Example: index 5, 216 px rows, center 540 gives 1080 - 540 + 108 = 648 as the absolute
        // scroll target.
        int scrollTarget = (int) (lineStart - screenCenter + itemWidth / 2f);
        return scrollTarget - filterList.computeHorizontalScrollOffset();
    }

    /**
     * 释放资源
     */
    public void release() {
        growClickListener = null;
        tipClickListener = null;
        listener = null;
    }

    /**
     * 查找特效索引
     */
    public final int indexOfEffect(EffectDescriptor descriptor) {
        if (filterItems == null || descriptor == null) {
            return 0;
        }

        for (int i = 0; i < filterItems.size(); i++) {
            if (descriptor.equals(filterItems.get(i).effect)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 折叠面板
     */
    public final void collapsePanel() {
        if (collapsed) {
            return;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        collapsed = true;
        final ViewGroup.LayoutParams lp = panelView.getLayoutParams();
        final int targetHeight = collapsedHeight;
        final int fromHeight = lp.height;
        // Example with 216 and 360 px heights: from 360 the fraction is 144 / 144 = 1, so the full
        // 200 ms.
        float fraction = (float) (fromHeight - targetHeight) / (expandedHeight - targetHeight);
        long duration = (long) (ANIMATION_DURATION * fraction);

        collapseAnimator = ValueAnimator.ofInt(fromHeight, targetHeight);
        collapseAnimator.addUpdateListener(anim -> {
            int h = (int) anim.getAnimatedValue();
            lp.height = h;
            panelView.setLayoutParams(lp);
            panelView.setPadding(0, heightToPadding(h), 0, heightToPadding(h));
        });
        collapseAnimator.setDuration(Math.abs(duration)).start();
        collapseAnimator.start();
    }

    /**
     * 是否显示列表
     */
    public boolean isListVisible() {
        return isListShown;
    }

    /**
     * 选择模式状态
     */
    public void setSelectionState(boolean isSelecting) {
        if (!isSelecting) {
            if (adapter != null) {
                adapter.setSelectionMode(false);
            }
            expandButton.setImageResource(R.drawable.x3);
            subtitleText.setTextColor(ContextCompat.getColor(context, R.color.ti));
            subtitleText.setShadowLayer(1.0f, 0.0f, 2.0f, ContextCompat.getColor(context, R.color.b2));
            titleText.setTextColor(ContextCompat.getColor(context, R.color.ti));
            titleText.setShadowLayer(1.0f, 0.0f, 2.0f, ContextCompat.getColor(context, R.color.b2));
        } else {
            if (adapter != null) {
                adapter.setSelectionMode(true);
            }
            expandButton.setImageResource(R.drawable.x2);
            subtitleText.setTextColor(ContextCompat.getColor(context, R.color.d4));
            titleText.setTextColor(ContextCompat.getColor(context, R.color.d4));
        }
    }

    /**
     * 选择滤镜
     */
    public void selectFilter(final int index) {
        // Stored before the duplicate check, so a repeated tap still updates selectedFilter even
        // though it returns.
        this.selectedFilter = index;
        if (lastSelected != index) {
            lastSelected = index;
        } else {
            return;
        }

        // filterItems must be loaded and index in range; otherwise get throws.
        final EffectDescriptor descriptor = filterItems.get(index).effect;
        final CameraProvider provider = CameraProvider.instance;

        // No download when the effect is already current, already has a local path, or is already
        // downloading; the listener gets it at once.
        if (descriptor.equals(provider.getCurrentEffect()) || descriptor.localPath != null
                || provider.findDownloading(descriptor) != null) {
            listener.onEffectSelected(descriptor);
            return;
        }

        // Marked on both the descriptor and the provider before download so a second tap takes the
        // branch above instead of starting again.
        descriptor.downloading = true;
        provider.markDownloading(descriptor);

        // currentIndex() and currentEffect() come from DownloadCallback; setEffect below runs
        // before download so they can resolve this effect.
        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public void onStart() {
                // the row shows its download from onProgress; only onError clears it
            }

            @Override
            public void onError(DownloadResult result) {
                super.onError(result);
                // Resets that entry and shows the failure toast through clearCachedItem.
                clearItemAt(CameraBottomLayout.this, currentIndex());
            }

            @Override
            public void onComplete(DownloadResult result) {
                setLastUpdated(System.currentTimeMillis());
                showMessage(StringDecoder.decode(""));
                // Puts progress back to 0 so the row stops showing a download bar.
                EffectDescriptor desc = CameraProvider.instance.getEffectAt(currentIndex());
                if (desc != null) {
                    desc.progress = 0;
                    if (getAdapter(CameraBottomLayout.this) != null) {
                        getAdapter(CameraBottomLayout.this).notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSuccess(File zipFile, File imageFile) {
                try {
                    EffectDescriptor desc = currentEffect();
                    if (desc != null) {
                        desc.downloading = false;
                        CameraProvider.instance.removeAt(desc.id);
                    }

                    if (!zipFile.exists() || !imageFile.exists() || desc == null) {
                        if (getAdapter(CameraBottomLayout.this) != null) {
                            getAdapter(CameraBottomLayout.this).notifyDataSetChanged();
                        }
                        ToastUtils2.show(CameraBottomLayout.this.getContext(), StringDecoder.decode(""));
                        return;
                    }

                    CameraProvider.instance.removeAt(desc.id);
                    String infoContent = FileRemover.readText(zipFile, StandardCharsets.UTF_8);
                    int fileCount = new JSONObject(infoContent).optInt(StringDecoder.decode(""));

                    if (fileCount > 1) {
                        if (getAdapter(CameraBottomLayout.this) != null) {
                            getAdapter(CameraBottomLayout.this).notifyDataSetChanged();
                        }
                    } else {
                        // With localPath set, a later selectFilter for this effect skips the
                        // download and goes straight to the listener.
                        desc.localPath = imageFile.getAbsolutePath();
                        if (getAdapter(CameraBottomLayout.this) != null) {
                            // selectedFilter holds a list index and is compared with desc.id here;
                            // when equal the highlight moves from lastSelected to it.
                            if (getSelectedFilter(CameraBottomLayout.this) == desc.id) {
                                getAdapter(CameraBottomLayout.this).moveSelection(getLastSelected(CameraBottomLayout.this),
                                        getSelectedFilter(CameraBottomLayout.this));
                            } else {
                                getAdapter(CameraBottomLayout.this).notifyDataSetChanged();
                            }
                        }
                        // Passes the descriptor that was tapped, captured when selectFilter ran,
                        // not desc.
                        getListener(CameraBottomLayout.this).onEffectSelected(descriptor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress) {
                // Writes the reported progress into the provider's entry and redraws the list to
                // show it.
                EffectDescriptor desc = CameraProvider.instance.getEffectAt(currentIndex());
                if (desc != null) {
                    desc.progress = progress;
                    if (getAdapter(CameraBottomLayout.this) != null) {
                        getAdapter(CameraBottomLayout.this).notifyDataSetChanged();
                    }
                }
            }
        };

        downloadCallback.setEffect(descriptor);
        provider.download(getContext(), descriptor, downloadCallback);
    }

    /**
     * 高度转内边距
     */
    public final int heightToPadding(int h) {
        // Linear from 6 dp at collapsed height to 24 dp at expanded; at density 3 a height halfway
        // between gives 18 + 54 × 0.5 = 45 px.
        int maxPad = dpToPx(24f);
        int minPad = dpToPx(6f);
        float fraction = (float) (h - collapsedHeight) / (expandedHeight - collapsedHeight);
        return (int) (minPad + (maxPad - minPad) * fraction);
    }

    /**
     * 隐藏列表
     */
    public void hideList() {
        if (!isListShown) {
            return;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        isListShown = false;
        // Scaled by distance left: from translation 0 it takes the full 200 ms, from halfWidth it
        // takes 0.
        long duration = (long) ((halfWidth - filterList.getTranslationX()) / halfWidth * ANIMATION_DURATION);

        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(filterList, StringDecoder.decode(""), filterList.getTranslationX(), halfWidth),
                ObjectAnimator.ofFloat(filterList, StringDecoder.decode(""), filterList.getAlpha(), 0f)
        );
        // AnimatorSet also calls onAnimationEnd when cancelled, so a cancelled hide still sets the
        // list GONE; showList relies on setting VISIBLE after its cancel.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getFilterList(CameraBottomLayout.this).setVisibility(GONE);
            }
        });
        hideAnimator.setDuration(Math.abs(duration)).start();
        // The delay equals the slide time, so the panel grows after the list is gone.
        expandPanel((int) Math.abs(duration));
    }

    /**
     * 设置过滤器列表
     */
    public void setupFilterList() {
        // Effects load on a background thread; the continuation runs on the UI thread executor,
        // after this method has created and assigned adapter.
        Task.callInBackground(() -> CameraProvider.instance.loadEffects(1))
                .continueWith(task -> {
                    // A failed load leaves filterItems unchanged, null on the first call, so next,
                    // prev and selection stay no-ops.
                    if (!task.isFaulted()) {
                        filterItems = new ArrayList<>();
                        List<String> scenes = CameraProvider.instance.getKeys(1, false);

                        for (String sceneId : scenes) {
                            // Items follow the order of getKeys; keys missing from the loaded map
                            // are skipped.
                            List<EffectDescriptor> list = task.getResult().get(sceneId);
                            if (list == null) {
                                continue;
                            }

                            for (EffectDescriptor desc : list) {
                                filterItems.add(new ListItem(desc.name, desc, true));
                            }
                        }

                        adapter.setItems(filterItems);
                        // Restores the previously used effect; passing the same index twice only
                        // highlights it, without calling selectFilter.
                        int last = indexOfEffect(CameraProvider.instance.getLastSelectedEffect());
                        currentPosition = last;
                        adapter.moveSelection(last, last);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);

        adapter = new ItemAdapter(context);
        // A row tap moves the highlight, centers that row and then runs the selection or download
        // logic.
        adapter.setClickListener((itemView, position) -> {
            adapter.moveSelection(currentPosition, position);
            currentPosition = position;
            filterList.smoothScrollBy(getScrollOffsetFor(position), 0);
            selectFilter(currentPosition);
        });

        filterList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        filterList.setAdapter(adapter);
    }

    /**
     * 设置缩放索引
     */
    public void setZoomIndex(int zoom) {
        // When no listener is set, zoomIndex isn't updated, so the same value is retried on the
        // next call.
        if (zoom != zoomIndex && listener != null) {
            listener.onZoomChanged(zoom);
            zoomIndex = zoom;
        }
    }

    public void updateGuideVisibility(boolean visible) {
        // The stored flag defaults to true; once the expand button writes false, sideControls
        // stays GONE whatever visible is.
        boolean guideEnabled = SettingsStore.getBoolean(StringDecoder.decode(""), true);

        if (guideEnabled) {
            if (sideControls != null) {
                sideControls.setVisibility(visible ? View.VISIBLE : GONE);
            }
        } else {
            if (sideControls != null) {
                sideControls.setVisibility(GONE);
            }
        }
    }

    public void zoomOut() {
        if (!ActionGate.isReady()) {
            return;
        }

        // Zoom changes only when the camera state is 3; needs a listener.
        int cameraState = listener.getCameraState();
        if (cameraState != 4 && cameraState == 3) {
            zoomLevel--;
            if (zoomLevel < 0) {
                zoomLevel = 0;
            }
            setZoomIndex(zoomLevel);
        }
    }

    /**
     * 设置点击监听
     */
    public final void setupClickListeners() {

        // 尺寸计算
        collapsedHeight = dpToPx(COLLAPSED_HEIGHT_DP);
        expandedHeight = dpToPx(EXPANDED_HEIGHT_DP);

        cameraButton.setOnClickListener(v -> startCapture());

        // Toggles the list; on opening, visible side controls are hidden and the stored flag set
        // to false so they stay hidden later.
        expandButton.setOnClickListener(v -> {
            if (isListShown) {
                hideList();
            } else {
                EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), null);
                if (sideControls.getVisibility() == View.VISIBLE) {
                    updateGuideVisibility(false);
                    SettingsStore.putBoolean(StringDecoder.decode(""), false);
                }
                showList();
            }
        });
        // Both the capture button and the close button cancel through the listener.
        captureButton.setOnClickListener(v -> cancelCapture());
        closeButton.setOnClickListener(v -> cancelCapture());
        growButton.setOnClickListener(v -> {
            // Forwarded only when ActionGate.tryPass(LISTENER_DELAY) returns true and a listener
            // was given.
            if (ActionGate.tryPass(LISTENER_DELAY) && growClickListener != null) {
                growClickListener.onGrowClick();
            }
        });

        tipView.setOnClickListener(v -> {
            if (ActionGate.tryPass(LISTENER_DELAY) && tipClickListener != null) {
                tipClickListener.onTipClick();
            }
        });
    }

    public void zoomIn() {
        if (!ActionGate.isReady()) {
            return;
        }
        // Same state check as zoomOut; the level only rises here and is passed on as is.
        if (listener.getCameraState() != 3) {
            return;
        }
        zoomLevel++;
        setZoomIndex(zoomLevel);
    }

    /**
     * 切换到下一个滤镜
     */
    public void nextFilter() {
        // No-op until the list has loaded at least one item.
        if (filterItems == null || filterItems.isEmpty()) {
            return;
        }

        currentPosition++;
        // Wraps to the first row: with 5 items at position 4, it becomes 0 and the highlight moves
        // from 4 to 0.
        if (currentPosition >= filterItems.size()) {
            currentPosition = 0;
            adapter.moveSelection(filterItems.size() - 1, currentPosition);
        } else {
            adapter.moveSelection(currentPosition - 1, currentPosition);
        }
        selectFilter(currentPosition);

        // Scrolls only while the list is shown; showList recenters on currentPosition when it
        // opens.
        if (isListShown) {
            filterList.smoothScrollBy(getScrollOffsetFor(currentPosition), 0);
        }
    }

    /**
     * 显示列表
     */
    public void showList() {
        if (isListShown) {
            return;
        }
        // Cancelling fires the hide listener, which sets the list GONE, so VISIBLE must be set
        // after this.
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }

        isListShown = true;
        filterList.setVisibility(VISIBLE);
        adapter.notifyDataSetChanged();

        // Scaled by the distance still to cover: from halfWidth it is the full 200 ms, from 0 it
        // is 0.
        long duration = (long) (filterList.getTranslationX() / halfWidth * ANIMATION_DURATION);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(filterList, StringDecoder.decode(""), filterList.getTranslationX(), 0f),
                ObjectAnimator.ofFloat(filterList, StringDecoder.decode(""), filterList.getAlpha(), 1f)
        );
        showAnimator.setDuration(Math.abs(duration));
        // An expanded panel collapses first and the list waits that same duration before sliding
        // in.
        if (!collapsed) {
            collapsePanel();
            showAnimator.setStartDelay(Math.abs(duration));
        }
        showAnimator.start();

        // Posted so the jump runs after layout, centering the current row at once.
        filterList.post(() -> filterList.scrollBy(getScrollOffsetFor(currentPosition), 0));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // zoomLevel resumes from the stored value while the index sent is 0; with no listener yet
        // nothing is sent and zoomIndex stays -1.
        zoomLevel = ShownTipStore.getInstance().getZoomLevel();
        setZoomIndex(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setGrowOldUI(boolean isOldUi) {
        this.growOldUi = isOldUi;

        // Both are hidden whatever the flag is; setVisibilityWithoutTakePicBtn later decides what
        // to show.
        captureButton.setVisibility(INVISIBLE);
        oldUiView.setVisibility(INVISIBLE);
    }

    public void setListener(CaptureListener captureListener) {
        this.listener = captureListener;
    }

    /**
     * 设置多摄指示器可见性
     */
    public void setMultiCameraIndicateShow(boolean isShow) {
        if (multiCameraIndicator != null) {
            multiCameraIndicator.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * 设置视图可见性（隐藏拍摄按钮）
     */
    public void setVisibilityWithoutTakePicBtn(int visibility) {
        // Only VISIBLE and INVISIBLE are handled; GONE changes nothing.
        switch (visibility) {
            case VISIBLE:
                if (isListVisible()) {
                    filterList.setVisibility(VISIBLE);
                }

                if (!growOldUi) {
                    updateGuideVisibility(true);
                    captureButton.setVisibility(VISIBLE);
                    oldUiView.setVisibility(VISIBLE);
                } else {
                    if (showGrowButton) {
                        growButton.setVisibility(VISIBLE);
                    }
                    if (showTipButton) {
                        tipView.setVisibility(VISIBLE);
                        // Hides the tip again after the delay, and only when the context is an
                        // Activity that is neither finishing nor destroyed.
                        tipView.postDelayed(() -> {
                            if (tipView != null && tipView.getContext() != null) {
                                if (tipView.getContext() instanceof Activity) {
                                    Activity activity = (Activity) tipView.getContext();
                                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                                        tipView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }, GET_TIPS_SHOW_DURATION);
                    }
                }

                cameraButton.setImageResource(R.drawable.x4);
                break;
            case INVISIBLE:
                if (isListVisible()) {
                    filterList.setVisibility(INVISIBLE);
                } else {
                    // noListView is hidden only when the list isn't shown; the VISIBLE branch
                    // never shows it again.
                    noListView.setVisibility(View.INVISIBLE);
                }
                updateGuideVisibility(false);
                captureButton.setVisibility(INVISIBLE);
                oldUiView.setVisibility(INVISIBLE);

                cameraButton.setImageDrawable(cameraOffIcon);
                break;
        }
    }

    /**
     * 设置提示按钮
     */
    public void setTipButton(boolean isShow, TipClickListener tipListener) {
        // Passing false stores the flag and listener but doesn't hide tipButton; the tip click
        // handler is on tipView.
        this.showTipButton = isShow;
        this.tipClickListener = tipListener;
        if (!isShow) {
            return;
        }

        tipButton.setVisibility(VISIBLE);
    }

    public void cancelCapture() {
        listener.onCancel();
    }

    /**
     * 设置生长按钮
     */
    public void setShowGrowButton(boolean isShow, GrowClickListener growListener) {
        // As with the tip button, false doesn't hide a grow button that is already shown.
        this.showGrowButton = isShow;
        this.growClickListener = growListener;
        if (!isShow) {
            return;
        }

        growButton.setVisibility(VISIBLE);
    }

    /**
     * 切换到上一个滤镜
     */
    public void prevFilter() {
        if (filterItems == null || filterItems.isEmpty()) {
            return;
        }

        currentPosition--;
        // Wraps to the last row: from 0 with 5 items it becomes 4 and the highlight moves from 0
        // to 4.
        if (currentPosition < 0) {
            currentPosition = filterItems.size() - 1;
            adapter.moveSelection(0, currentPosition);
        } else {
            adapter.moveSelection(currentPosition + 1, currentPosition);
        }
        selectFilter(currentPosition);

        if (isListShown) {
            filterList.smoothScrollBy(getScrollOffsetFor(currentPosition), 0);
        }
    }

    /**
     * Called from tipView's click handler, behind ActionGate.tryPass.
     */
    public interface TipClickListener {
        /**
         * 点击提示按钮回调
         */
        void onTipClick();
    }

    /**
     * Called from growButton's click handler, behind ActionGate.tryPass.
     */
    public interface GrowClickListener {
        /**
         * 点击生长按钮回调
         */
        void onGrowClick();
    }

    /**
     * The view's only route to the camera; most methods here call it without a null check.
     */
    public interface CaptureListener {
        void onCaptureStart();

        /**
         * Only state 3 allows zooming in zoomIn and zoomOut.
         */
        int getCameraState();

        void onZoomChanged(int newZoom);

        void onCancel();

        /**
         * Called at once for current, local or already-downloading effects, otherwise after a
         * one-file download succeeds.
         */
        void onEffectSelected(EffectDescriptor desc);
    }
}
