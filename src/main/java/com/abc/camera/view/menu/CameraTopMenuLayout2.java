/*
 * Holds three buttons that act on a host Activity and a MenuPresenter. The back button finishes
 * the activity. The close button clicks the presenter's current item and reloads its icon. The
 * action button clicks the presenter's primary item, then hides or shows the close button by the
 * current item's visibility. The buttons are wired at construction, but the presenter and activity
 * arrive only through attach; before that, taps only log. A non-empty container string adds extra
 * click logs.
 */
package com.abc.camera.view.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenvolor.R;

import app.common.core.util.helper.ClickThrottle;
import li.protect.strings.runtime.StringDecoder;
import app.common.core.util.stats.ActionLogger;
import app.camera.core.ui.menu.MenuPresenter;
import app.camera.core.ui.menu.model.item.MenuItem;
import app.camera.core.ui.menu.model.item.MenuItemResources;

/**
 * 用于展示拍摄页返回 与 关闭按钮
 * 这里的返回按钮直接关闭当前的Activity
 */
public class CameraTopMenuLayout2 extends FrameLayout {
    public Context context;
    public Activity hostActivity;
    /**
     * views
     */
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView actionButton;
    public MenuPresenter menuController;

    /**
     * Extra log value set by setContainer; the extra logging calls are made only when it is
     * non-empty.
     */
    public String container;
    /**
     * listeners
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that ClickThrottle rejects for the 500 ms interval return at once, before any
            // logging or item click.
            if(!ClickThrottle.isAllowedWithInterval(500L)){
                return;
            }
            int id = v.getId();
            // One listener serves all three buttons, so the branch is chosen by the clicked view's
            // id.
            if (id == R.id.db) {
                if (!TextUtils.isEmpty(container)) {
                    ActionLogger.logClickWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, null, container);
                }
                ActionLogger.logClick(StringDecoder.decode(""), StringDecoder.decode(""), null);
                // Finishes only when attach has supplied an activity; otherwise the tap is just
                // logged.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            } else if (id == R.id.r5) {
                if (menuController != null) {
                    // The current item handles the click first, then the close icon is reloaded to
                    // show the item's new icon index.
                    menuController.getCurrentItem().onClick();
                    updateCloseIcon();
                }
                if (!TextUtils.isEmpty(container)) {
                    ActionLogger.logClickWithExtra(StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), null, null, container);
                }
            } else if (id == R.id.aq8) {
                if (menuController != null) {
                    // The primary item may be absent. After its click, the close button is hidden
                    // when the current item is no longer visible.
                    MenuItem item = menuController.getPrimaryItem();
                    if (item != null) {
                        item.onClick();
                    }
                    item = menuController.getCurrentItem();
                    if (item != null) {
                        hideCloseButton(!item.isVisible());
                    }
                }
                ActionLogger.logClick(StringDecoder.decode(""), StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(container)) {
                    ActionLogger.logClickWithExtra(StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), null, null, container);
                }
            }
        }
    };

    public CameraTopMenuLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews();
    }

    public final void initViews() {
        FrameLayout.inflate(context, R.layout.db, this);
        backButton = findViewById(R.id.db);
        closeButton = findViewById(R.id.r5);
        actionButton = findViewById(R.id.aq8);

        backButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * Always uses the inactive icon of the current item's selected entry; returns without changes
     * when there is no presenter or no current item.
     */
    public final void updateCloseIcon() {
        if (menuController == null) return;

        MenuItem item = menuController.getCurrentItem();

        if (item == null) return;

        int iconRes = ((MenuItemResources) item.getIcons().get(item.getIconIndex())).getInactiveIcon();
        closeButton.setImageResource(iconRes);
    }
    public void setContainer(String container){
        this.container = container;
    }

    public void hideCloseButton(boolean hide) {
        if (closeButton != null) {
            // Also reloads the icon, so a button made visible again shows the current item's
            // state.
            closeButton.setVisibility(hide ? GONE : VISIBLE);
            updateCloseIcon();
        }
    }

    /**
     * The presenter must be non-null, since getPrimaryItem is called on it directly. The action
     * button is hidden when there is no primary item and is not shown again here.
     */
    public void attach(MenuPresenter menuPresenter, Activity activity) {
        this.hostActivity = activity;
        menuController = menuPresenter;
        updateCloseIcon();
        if (menuController.getPrimaryItem() == null) {
            actionButton.setVisibility(View.GONE);
        }
    }


    /**
     * Static accessors that give other code the presenter, activity, container and the close-icon
     * refresh.
     */
    public static MenuPresenter getMenuController(CameraTopMenuLayout2 cameraTopMenuLayout2) {
        return cameraTopMenuLayout2.menuController;
    }
    public static Activity getHostActivity(CameraTopMenuLayout2 cameraTopMenuLayout2) {
        return cameraTopMenuLayout2.hostActivity;
    }
    public static String getContainer(CameraTopMenuLayout2 cameraTopMenuLayout2) {
        return cameraTopMenuLayout2.container;
    }
    public static void refreshCloseIcon(CameraTopMenuLayout2 cameraTopMenuLayout2) {
        cameraTopMenuLayout2.updateCloseIcon();
    }
}
