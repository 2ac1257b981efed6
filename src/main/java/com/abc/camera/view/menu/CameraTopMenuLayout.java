/*
 * Builds a top menu bar from the presenter's items. Each item becomes an equal-width icon in a
 * horizontal row, next to a separate toggle icon that starts another activity. Tapping an item
 * with more than two icon entries fades the row out and slides in a panel with a horizontal
 * RecyclerView that shows that item through the adapter. Tapping the panel's current icon, or a
 * dismiss, folds the panel back. expand and collapse share the expanded flag, selectedItemView and
 * pendingItem, and each cancels the other's running animators before starting its own.
 * bindPresenter must run before any refresh, because setup fills the items and itemViews that
 * refreshItems walks.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.helper.ClickThrottle;
import app.base.core.util.storage.ShownTipStore;
import li.protect.strings.runtime.StringDecoder;
import app.common.core.util.stats.ActionLogger;
import app.common.core.util.stats.EventLogger;
import app.camera.core.ui.menu.MenuCallback;
import app.camera.core.ui.menu.BaseMenuLayout;
import app.camera.core.ui.menu.MenuPresenter;
import app.camera.core.ui.menu.model.item.MenuItem;
import app.camera.core.ui.menu.model.item.MenuItemResources;
import app.camera.core.ui.menu.MenuItemAdapter;
import app.widget.core.base.view.util.ViewUtils;

import fenvolor.TargetActivity;

public class CameraTopMenuLayout extends BaseMenuLayout implements MenuCallback {
    /**
     * static fields
     */
    public static int tintColor = 0;

    /**
     * user fields
     */
    public boolean expanded = false;
    /**
     * Filled in step with itemViews by setup, so index i of one matches index i of the other;
     * refreshItems depends on this pairing.
     */
    public List<MenuItem> items;
    public List<View> itemViews;
    /**
     * Row icon hidden while the panel stands in for it; collapse folds the panel back to this
     * view's x and clears the field when the fold ends.
     */
    public View selectedItemView;

    /**
     * views
     */
    public Context context;
    public MenuPresenter presenter;
    public LinearLayout itemContainer;
    public View placeholder;
    public ImageView toggleIcon;
    public ImageView currentIcon;
    public View panel;
    public RecyclerView recyclerView;
    public MenuItemAdapter adapter;

    /**
     * animator
     */
    public AnimatorSet collapseAnimator;
    public AnimatorSet expandAnimator;
    public AnimatorSet fadeOutAnimator;
    public AnimatorSet fadeInAnimator;
    /**
     * Item shown in the open panel, which onStateChanged shows again; collapse resets it to null.
     */
    public MenuItem pendingItem;
    public CameraTopMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Views exist after construction, but listeners and item views are only created once
        // bindPresenter calls setup.
        initViews();
    }

    public final void initViews() {
        FrameLayout.inflate(context, R.layout.da, this);
        itemContainer = findViewById(R.id.p_);
        placeholder = findViewById(R.id.qp);
        toggleIcon = findViewById(R.id.ams);
         // The R.id.ahk view starts hidden unless the ShownTipStore flag is enabled; a toggle tap
         // later hides it and turns the flag off.
         if(!ShownTipStore.getInstance().isEnabled()){
            findViewById(R.id.ahk).setVisibility(View.INVISIBLE);
        }

        panel = findViewById(R.id.p6);
        currentIcon = findViewById(R.id.ro);
        recyclerView = findViewById(R.id.rp);
    }

    @Override
    public void bindPresenter(MenuPresenter presenter) {
        this.presenter = presenter;

        // hidePlaceholder is inherited; when it is set, the placeholder takes no space in the
        // layout.
        if (hidePlaceholder) {
            placeholder.setVisibility(GONE);
        }

        setup();
    }

    public final void setup() {
        toggleIcon.setOnClickListener(v -> {
            // Taps rejected by ClickThrottle return at once, so nothing is logged and no activity
            // is started for them.
            if (!ClickThrottle.isAllowed()) return;

            EventLogger.logEvent(StringDecoder.decode(""), null, null, null,
                    StringDecoder.decode(""));
            ActionLogger.logAction(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            Intent intent = new Intent(getContext(), TargetActivity.class);
            intent.putExtra(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            getContext().startActivity(intent);
            // After the toggle is used, the R.id.ahk view is hidden and the store flag is switched
            // off, so later collapses no longer show it either.
            findViewById(R.id.ahk).setVisibility(View.INVISIBLE);
            if(ShownTipStore.getInstance().isEnabled()){
                ShownTipStore.getInstance().setEnabled(false);
            }
        });

        // current selected item
        currentIcon.setOnClickListener(v -> {
            // Closes the panel without changing the shown item, since collapse(null) skips
            // showItem.
            collapse(null);
        });

        // items
        items = presenter.getItems();
        itemViews = new ArrayList<>();

        for (MenuItem item : items) {
            // Inflated against the container without attaching, so the view gets
            // LinearLayout.LayoutParams and the cast below holds.
            View itemView = LayoutInflater.from(context).inflate(R.layout.d_, itemContainer, false);

            // evenly distributed
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // Width 0 with weight 1 splits the container width equally: with four visible items
            // each gets a quarter, and GONE items give their share to the others.
            params.width = 0;
            params.weight = 1;
            params.height = LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);

            // bind item & add to parent
            bindItem(itemView, item);
            itemContainer.addView(itemView);

            itemViews.add(itemView);
        }

        adapter = new MenuItemAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The list starts at alpha 0, shifted 25 dp right. These are the same values collapse
        // animates back to, so the first expand begins from the folded position.
        recyclerView.setAlpha(0);
        recyclerView.setTranslationX(dpToPx(25));
    }

    public final void bindItem(View itemView, MenuItem item) {
        // bind interaction
        itemView.findViewById(R.id.p8).setOnClickListener(v -> {
            // Items with more than two icon entries open the panel; with one or two entries the
            // click goes straight to the item.
            if (item.getIcons().size() > 2) {
                expand(itemView, item);
            } else {
                item.onClick();
            }
        });

        // The icon comes from the entry at getIconIndex(), active when the item is checked and
        // inactive otherwise; the cast expects every entry to be a MenuItemResources.
        if (item.isChecked()) {
            ((ImageView) itemView.findViewById(R.id.p8)).setImageResource(((MenuItemResources) item.getIcons().get(item.getIconIndex())).getActiveIcon());
        } else {
            ((ImageView) itemView.findViewById(R.id.p8)).setImageResource(((MenuItemResources) item.getIcons().get(item.getIconIndex())).getInactiveIcon());
        }

        if (item.isVisible()) {
            itemView.setVisibility(VISIBLE);
        } else {
            itemView.setVisibility(GONE);
        }
    }

    public void expand(View view, MenuItem item) {
        if (expanded) return;

        expanded = true;
        pendingItem = item;

        // Cancelling the reverse animators first stops a half-done collapse from running against
        // this expand; the new animators start from the views' current values.
        if (fadeInAnimator != null) fadeInAnimator.cancel();
        if (collapseAnimator != null) collapseAnimator.cancel();

        selectedItemView = view;
        // The tapped row icon is hidden while the panel, animated from that icon's x to 0, takes
        // its place.
        view.setVisibility(View.INVISIBLE);
        panel.setVisibility(View.VISIBLE);



        fadeOutAnimator = new AnimatorSet();
        fadeOutAnimator.playTogether(
                ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 0),
                ObjectAnimator.ofFloat(toggleIcon, StringDecoder.decode(""), toggleIcon.getAlpha(), 0));
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                getItemContainer(CameraTopMenuLayout.this).setVisibility(View.GONE);
                getToggleIcon(CameraTopMenuLayout.this).setVisibility(View.GONE);
                findViewById(R.id.ahk).setVisibility(View.INVISIBLE);
            }
        });
        // Duration is 100 * (1 - alpha) + 1 ms. From alpha 1 that is 1 ms; from 0.4, after an
        // interrupted collapse, it is 60 + 1 = 61 ms. The + 1 keeps it above zero.
        fadeOutAnimator.setDuration((long) (100 * (1 - itemContainer.getAlpha())) + 1).start();

        expandAnimator = new AnimatorSet();
        expandAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getAlpha(), 1),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getTranslationX(), 0),
                ObjectAnimator.ofFloat(panel, StringDecoder.decode(""), view.getX(), 0));
        expandAnimator.setDuration(200).start();

        // Sets the panel's current icon and hands the item to the adapter while the animations
        // run.
        showItem(item);
    }

    @Override
    public void collapse(MenuItem item) {
        if (!expanded) return;

        expanded = false;

        if (fadeOutAnimator != null) fadeOutAnimator.cancel();
        if (expandAnimator != null) expandAnimator.cancel();

        // A non-null item is shown before folding, so the panel icon updates during the collapse;
        // onDismiss and the current-icon tap pass null.
        if (item != null) showItem(item);

        itemContainer.setVisibility(VISIBLE);
        toggleIcon.setVisibility(View.VISIBLE);
        if(ShownTipStore.getInstance().isEnabled()){
            findViewById(R.id.ahk).setVisibility(View.VISIBLE);
        }

        fadeInAnimator = new AnimatorSet();
        fadeInAnimator.playTogether(
                ObjectAnimator.ofFloat(itemContainer, StringDecoder.decode(""), itemContainer.getAlpha(), 1),
                ObjectAnimator.ofFloat(toggleIcon, StringDecoder.decode(""), toggleIcon.getAlpha(), 1));
        // One value drives both animations. With toggleIcon at alpha 0 it is 200 + 1 = 201 ms, so
        // the row fades in over 100 ms after a 100 ms delay, while the panel folds over the full
        // 201 ms.
        long duration = (long) (200 * (1 - toggleIcon.getAlpha())) + 1;
        fadeInAnimator.setStartDelay(duration / 2);
        fadeInAnimator.setDuration(duration / 2).start();

        collapseAnimator = new AnimatorSet();
        panel.setVisibility(View.VISIBLE);
        collapseAnimator.playTogether(
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getAlpha(), 0),
                ObjectAnimator.ofFloat(recyclerView, StringDecoder.decode(""), recyclerView.getTranslationX(), dpToPx(25)),
                ObjectAnimator.ofFloat(panel, StringDecoder.decode(""), panel.getTranslationX(), selectedItemView.getX()));
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Runs when the fold ends, which also happens on cancel. A following expand
                // cancels this animator before it sets a new selectedItemView, so the old view is
                // restored here first.
                getPanel(CameraTopMenuLayout.this).setVisibility(View.GONE);
                getSelectedItemView(CameraTopMenuLayout.this).setVisibility(View.VISIBLE);
                setSelectedItemView(CameraTopMenuLayout.this, null);

                requestRefresh(CameraTopMenuLayout.this);
            }
        });
        // Cleared before the fold runs, so onStateChanged calls made during the collapse no longer
        // show the item again.
        pendingItem = null;
        collapseAnimator.setDuration(duration).start();

    }

    @Override
    public void onStateChanged(boolean visible) {
        // Passes the state to the adapter and the toggle icon, then shows the open item again so
        // its icon follows the change.
        adapter.setExpanded(visible);
        updateToggleIcon(visible);

        if (pendingItem != null) showItem(pendingItem);
    }

    @Override
    public void onItemClick(MenuItem item) {

    }

    @Override
    public void onTintChanged(int tintColor) {
        // Returns early when the colour equals the last one applied. Otherwise it tints the row
        // icons, currentIcon and toggleIcon, then updates the shared cache.
        if (tintColor == CameraTopMenuLayout.tintColor) return;

        if (itemViews != null && itemViews.size() > 0) {
            for (View view : itemViews) {
                ViewUtils.tint(view.findViewById(R.id.p8), tintColor);
            }
        }

        ViewUtils.tint(currentIcon, tintColor);
        ViewUtils.tint(toggleIcon, tintColor);

        CameraTopMenuLayout.tintColor = tintColor;
    }

    @Override
    public void onRefresh() {
        refreshItems();
    }

    @Override
    public void onDismiss() {
        // Closes the panel without changing the shown item; nothing happens when the panel is
        // already collapsed.
        collapse(null);
    }

    public final void showItem(MenuItem item) {
        if (item.isChecked()) {
            // Same icon rule as bindItem, applied to the panel's current icon.
            currentIcon.setImageResource(((MenuItemResources) item.getIcons().get(item.getIconIndex())).getActiveIcon());
        } else {
            currentIcon.setImageResource(((MenuItemResources) item.getIcons().get(item.getIconIndex())).getInactiveIcon());
        }

        adapter.setItem(item);
    }

    public final void updateToggleIcon(boolean expanded) {
        if (expanded) {
            // After swapping the toggle image, the presenter is told of the state and every row
            // icon is rebound.
            toggleIcon.setImageResource(R.drawable.xu);
        } else {
            toggleIcon.setImageResource(R.drawable.xt);
        }

        presenter.onExpandedChanged(expanded);
        refreshItems();
    }

    public final void refreshItems() {
        // Rebinds each item to its view by index, so click behaviour, icon and visibility follow
        // the item's current state; setup must have filled both lists.
        for (int i = 0; i < items.size(); i++) {
            bindItem(itemViews.get(i), items.get(i));
        }
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel: 25 dp at density 2.0 gives 50.5, which is cast to 50; at
        // density 1.5 it gives 37.5 + 0.5, cast to 38.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Static accessors that let the anonymous animator listeners reach this instance's views and
     * refresh.
     */
    public static ImageView getToggleIcon(CameraTopMenuLayout cameraTopMenuLayout) {
        return cameraTopMenuLayout.toggleIcon;
    }
    public static LinearLayout getItemContainer(CameraTopMenuLayout cameraTopMenuLayout) {
        return cameraTopMenuLayout.itemContainer;
    }
    public static View getPanel(CameraTopMenuLayout cameraTopMenuLayout) {
        return cameraTopMenuLayout.panel;
    }
    public static View setSelectedItemView(CameraTopMenuLayout cameraTopMenuLayout, View view) {
        return cameraTopMenuLayout.selectedItemView = view;
    }
    public static void requestRefresh(CameraTopMenuLayout cameraTopMenuLayout) {
        cameraTopMenuLayout.refreshItems();
    }
    public static View getSelectedItemView(CameraTopMenuLayout cameraTopMenuLayout) {
        return cameraTopMenuLayout.selectedItemView;
    }
}
