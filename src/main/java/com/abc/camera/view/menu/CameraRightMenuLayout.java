/*
 * Right-side camera menu panel: a column of item buttons built from the presenter's menu items, a
 * toggle button that opens CameraActivity, and a RecyclerView list that slides in beside them.
 * bindPresenter must run before anything that rebinds items, because it builds menuItems and the
 * matching itemViews list that refreshItems, onItemsChanged and setToggleState walk by index. show
 * collapses the list: it fades the item column and toggle back in while sliding the list out, and
 * when that slide ends it rebinds every item. ShownTipStore's stored flag decides whether the tip
 * view R.id.ahk is shown.
 */
package com.abc.camera.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import app.common.base.core.util.DimenUtils;
import app.common.base.core.util.ClickThrottle;
import app.base.core.util.storage.ShownTipStore;
import li.protect.strings.runtime.StringDecoder;
import app.common.base.core.stats.ActionReporter;
import app.common.base.core.stats.EventTracker;
import app.camera.base.ui.menu.BaseMenuLayout;
import app.camera.base.ui.menu.MenuPresenter;
import app.camera.base.ui.menu.model.item.MenuItem;
import app.camera.base.ui.menu.model.item.MenuItemResources;
import app.camera.base.ui.menu.MenuItemAdapter;
import app.ui.base.view.helper.util.ViewUtils;

import fenvolor.CameraActivity;

public class CameraRightMenuLayout extends BaseMenuLayout {

    public MenuItemAdapter adapter;
    public RecyclerView itemList;
    public View slidingView;
    public ImageView iconView;
    public View slideContainer;
    public MenuPresenter presenter;
    public AnimatorSet pendingAnimator;
    public Context context;

    public LinearLayout itemContainer;
    public View noSettingView;
    public ImageView toggleButton;
    public List<View> itemViews;
    /**
     * Read only in bindPresenter, so setNoSetting must be called before it to hide noSettingView.
     */
    public boolean noSetting;
    public AnimatorSet fadeInAnimator;
    public AnimatorSet slideOutAnimator;
    public AnimatorSet fadeOutAnimator;
    public List<MenuItem> menuItems;
    /**
     * Restored by onMenuChanged when non-null; show clears it.
     */
    public MenuItem pendingItem;
    /**
     * Gate for show: show does nothing while this is false, and sets it back to false when it
     * runs.
     */
    public boolean menuShown;
    public int currentTintColor;

    public CameraRightMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        inflate(context, R.layout.d7, this);
        itemContainer = findViewById(R.id.p_);
        noSettingView = findViewById(R.id.qp);
        toggleButton = findViewById(R.id.ams);
        if (!ShownTipStore.getInstance().isTipVisible()) {
            findViewById(R.id.ahk).setVisibility(View.INVISIBLE);
        }
        slideContainer = findViewById(R.id.p6);
        iconView = findViewById(R.id.ro);
        itemList = findViewById(R.id.rp);
        // Puts the panel's top edge at 45% of the screen height, e.g. 900 px on a 2000 px screen;
        // the cast drops any fraction.
        setY((float) (ViewUtils.getScreenHeight(context) * 0.45));
    }

    public final void setupListeners() {
        toggleButton.setOnClickListener((v) -> {
            // A click that ClickThrottle refuses does nothing, so rapid taps start only one
            // activity.
            if (!ClickThrottle.isClickAllowed()) return;
            EventTracker.track(StringDecoder.decode(""), null, null, null, StringDecoder.decode(""));
            ActionReporter.reportClick(StringDecoder.decode(""), StringDecoder.decode(""));
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            getContext().startActivity(intent);

            // Hides the tip and clears the stored flag, so initViews and show keep it hidden from
            // then on.
            findViewById(R.id.ahk).setVisibility(View.INVISIBLE);
            if (ShownTipStore.getInstance().isTipVisible()) {
                ShownTipStore.getInstance().setTipVisible(false);
            }
        });
        iconView.setOnClickListener((v) -> show(null));
        // menuItems and itemViews are filled together in the same order; refreshItems relies on
        // their indexes matching.
        menuItems = presenter.getMenuItems();
        itemViews = new ArrayList<>();
        for (final MenuItem item : menuItems) {
            // Passing itemContainer as root with attach false gives the view
            // LinearLayout.LayoutParams, which the cast below needs; addView attaches it later.
            View itemView = LayoutInflater.from(context).inflate(R.layout.d6, itemContainer, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.bottomMargin = DimenUtils.dpToPx(context, 16);
            itemView.setLayoutParams(layoutParams);
            bindItemView(itemView, item);
            TextView textView = itemView.findViewById(R.id.az9);
            textView.setShadowLayer(1, 0, 2, ContextCompat.getColor(context, R.color.b2));
            itemContainer.addView(itemView);
            itemViews.add(itemView);
        }
        adapter = new MenuItemAdapter(context);
        itemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(adapter);
        // The list starts transparent and shifted 25 dp right, the same end values show animates
        // it back to when collapsing.
        itemList.setAlpha(0f);
        itemList.setTranslationX(dpToPx(25));
    }

    /**
     * Swaps the toggle image for the opened or closed state, tells the presenter, then rebinds all
     * items.
     */
    public final void setToggleState(boolean isOpened) {
        if (isOpened) {
            toggleButton.setImageResource(R.drawable.xu);
        } else {
            toggleButton.setImageResource(R.drawable.xt);
        }
        presenter.setMenuOpened(isOpened);
        refreshItems();
    }

    /**
     * Binds the presenter and builds the item views from its items.
     */
    @Override
    public void bindPresenter(MenuPresenter presenter) {
        this.presenter = presenter;
        // Calling this a second time would inflate a second set of item views into itemContainer,
        // since setupListeners adds them without clearing.
        if (noSetting) {
            noSettingView.setVisibility(GONE);
        }
        setupListeners();
    }

    @Override
    public void onItemDetached(MenuItem item) {

    }

    /**
     * Rebinds all item views.
     */
    @Override
    public void onItemsChanged() {
        refreshItems();
    }

    public final void refreshItems() {
        // menuItems is null until bindPresenter has run, so this must not be reached earlier.
        for (int i = 0; i < menuItems.size(); i++) {
            bindItemView(itemViews.get(i), menuItems.get(i));
        }
    }

    public final void bindItemView(View itemView, MenuItem menuItem) {
        // setOnClickListener replaces the previous listener, so rebinding does not stack handlers.
        itemView.findViewById(R.id.a68).setOnClickListener((view) -> {
            menuItem.onClick();
        });
        // The icon comes from the getStates() entry at getStateIndex(); in the active branch only
        // the icon changes and the title keeps its last text.
        if (menuItem.isActive()) {
            ((ImageView) itemView.findViewById(R.id.p8)).setImageResource(((MenuItemResources) menuItem.getStates().get(menuItem.getStateIndex())).getActiveIconRes());
        } else {
            ((ImageView) itemView.findViewById(R.id.p8)).setImageResource(((MenuItemResources) menuItem.getStates().get(menuItem.getStateIndex())).getIconRes());
            ((TextView) itemView.findViewById(R.id.az9)).setText(((MenuItemResources) menuItem.getStates().get(menuItem.getStateIndex())).getTitle());
        }
        // GONE takes the item out of the column's layout, so a hidden item leaves no gap.
        if (menuItem.isVisible()) {
            itemView.setVisibility(VISIBLE);
        } else {
            itemView.setVisibility(GONE);
        }
    }

    /**
     * Resets the adapter and the toggle button, then restores the icon of a pending item.
     */
    @Override
    public void onMenuChanged(boolean closed) {
        // Closes through setToggleState(false), which also updates the presenter and rebinds every
        // item before the pending icon is restored.
        adapter.setMenuClosed(closed);
        setToggleState(false);
        if (pendingItem != null) {
            updateItemIcon(pendingItem);
        }
    }

    @Override
    public void setNoSetting(boolean isNoSetting) {
        noSetting = isNoSetting;
    }

    /**
     * Tints the menu icons; a color equal to the last one is ignored.
     */
    @Override
    public void setTintColor(int color) {
        // currentTintColor starts at 0, so a first call with color 0 returns without tinting
        // anything.
        if (color == currentTintColor) {
            return;
        }
        // itemViews is null before bindPresenter; then only iconView and the toggle are tinted.
        if (itemViews != null && itemViews.size() > 0) {
            for (View item : itemViews) {
                ViewUtils.setTint(item.findViewById(R.id.p8), color);
            }
        }
        ViewUtils.setTint(iconView, color);
        ViewUtils.setTint(toggleButton, color);
        currentTintColor = color;
    }

    /**
     * Collapses the expanded panel without changing the item icon.
     */
    @Override
    public void hide() {
        show(null);
    }

    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25, cast to
        // 69.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Collapses the expanded panel and fades the menu buttons back in.
     * A non-null item updates the panel icon first.
     */
    @Override
    public void show(MenuItem item) {
        // A second call returns here because menuShown was cleared by the first.
        if (!menuShown) {
            return;
        }
        menuShown = false;
        // Cancels running animators so they do not fight the ones started below.
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.cancel();
        }
        if (item != null) updateItemIcon(item);
        // The column and toggle are made visible first so their fade from the current alpha can be
        // seen.
        itemContainer.setVisibility(VISIBLE);
        toggleButton.setVisibility(VISIBLE);
        if (ShownTipStore.getInstance().isTipVisible()) {
            findViewById(R.id.ahk).setVisibility(View.VISIBLE);
        }

        fadeInAnimator = new AnimatorSet();
        fadeInAnimator.playTogether(ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 1),
                ObjectAnimator.ofFloat(toggleButton, StringDecoder.decode(""), toggleButton.getAlpha(), 1));
        // The remaining fade distance sets the duration; the fade-in starts halfway through it.
        long duration = (long) (200 * (1 - toggleButton.getAlpha())) + 1;
        // With toggle alpha 0 the duration is 201: the fade-in waits 100 and runs 100 (integer
        // halves) while the slide-out runs 201; at alpha 1 it is 1, so the fade has no delay and
        // zero length.
        fadeInAnimator.setStartDelay(duration / 2);
        fadeInAnimator.setDuration(duration / 2).start();

        slideOutAnimator = new AnimatorSet();
        slideContainer.setVisibility(VISIBLE);
        // Animates two itemList properties from their current values to 0 and to the 25 dp offset
        // set in setupListeners, and one slideContainer property toward slidingView's x position.
        slideOutAnimator.playTogether(ObjectAnimator.ofFloat(itemList, StringDecoder.decode(""), itemList.getAlpha(), 0),
                ObjectAnimator.ofFloat(itemList, StringDecoder.decode(""), itemList.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(slideContainer, StringDecoder.decode(""), slideContainer.getTranslationX(), slidingView.getX()));
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideContainer.setVisibility(GONE);
                slidingView.setVisibility(VISIBLE);
                slidingView = null;
                refreshItems();
            }
        });
        // Cleared so a later onMenuChanged does not restore this item's icon.
        pendingItem = null;
        slideOutAnimator.setDuration(duration).start();
    }

    /**
     * Sets iconView to the active or plain icon of the item's current state entry, then marks the
     * item selected in the adapter.
     */
    public final void updateItemIcon(MenuItem item) {
        if (item.isActive()) {
            iconView.setImageResource(((MenuItemResources) item.getStates().get(item.getStateIndex())).getActiveIconRes());
        } else {
            iconView.setImageResource(((MenuItemResources) item.getStates().get(item.getStateIndex())).getIconRes());
        }
        adapter.setSelectedItem(item);
    }
}
