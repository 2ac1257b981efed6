/*
 * Top bar of the camera's main page with three buttons sharing one click listener: one opens the
 * recommended playlist screen, one opens CameraActivity, and one clicks the presenter's close item
 * and reports an event. Of the menu callbacks only bindPresenter and setTintColor act; the others
 * are empty.
 */
package com.abc.camera.view.menu;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenvolor.R;

import com.bramerel.edit.free.template.RecommendPlayListActivity;

import app.common.base.core.util.ClickThrottle;
import li.protect.strings.runtime.StringDecoder;
import app.common.base.core.stats.ActionReporter;
import app.camera.base.ui.menu.MenuCallback;
import app.camera.base.ui.menu.MenuTintable;
import app.camera.base.ui.menu.MenuPresenter;
import app.camera.base.ui.menu.model.item.MenuItem;

import fenvolor.CameraActivity;

public class CameraTopMainPageMenuLayout extends FrameLayout implements MenuCallback {

    public ImageView playlistButton;
    public ImageView menuButton;
    public ImageView closeButton;

    public MenuPresenter presenter;
    public Context context;

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // One throttle, called with 500, guards all three buttons; a refused click does
            // nothing.
            if (!ClickThrottle.isClickAllowedAfter(500)) {
                return;
            }
            int id = view.getId();
            if ((id == R.id.a_l)) {
                RecommendPlayListActivity.Companion.startActivity(getContext());
            } else if (id == R.id.anf) {
                Intent intent = new Intent(getContext(), CameraActivity.class);
                getContext().startActivity(intent);
            } else if (id == R.id.aq8) {
                // Before bindPresenter, or with no close item, nothing is clicked, but the event
                // below is still reported.
                if (presenter != null) {
                    MenuItem close = presenter.getCloseItem();
                    if (close != null) {
                        close.onClick();
                    }
                }
                ActionReporter.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), null);
            }
        }
    };

    public CameraTopMainPageMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        inflate(context, R.layout.d9, this);

        playlistButton = findViewById(R.id.a_l);
        menuButton = findViewById(R.id.anf);
        closeButton = findViewById(R.id.aq8);

        // All three share clickListener, which tells them apart by view id.
        playlistButton.setOnClickListener(clickListener);
        menuButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    @Override
    public void onItemDetached(MenuItem item) {
    }

    @Override
    public void onItemsChanged() {
    }

    @Override
    public void bindPresenter(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMenuChanged(boolean visible) {
    }

    @Override
    public void setTintColor(int color) {
        // Tinting goes through MenuTintable for the whole layout rather than per button.
        MenuTintable.applyTint(this, color);
    }

    @Override
    public void show(MenuItem item) {
    }

    @Override
    public void hide() {
    }
}
