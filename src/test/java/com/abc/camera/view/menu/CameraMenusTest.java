package com.abc.camera.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.base.core.util.storage.ShownTipStore;
import app.camera.core.ui.menu.MenuPresenter;
import app.camera.core.ui.menu.model.item.MenuItem;
import app.camera.core.ui.menu.model.item.MenuItemResources;
import cn.fenvolor.R;
import fenvolor.TargetActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CameraMenusTest {
    private static final MenuItemResources OFF = new MenuItemResources(android.R.drawable.star_on, android.R.drawable.star_off);
    private static final MenuItemResources ON = new MenuItemResources(android.R.drawable.btn_star_big_on, android.R.drawable.btn_star_big_off);

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void topMenuTogglesATwoStateItemOpensAThreeStateOneAndItsExtraPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MenuItem flash = new MenuItem(List.of(OFF, ON), null);
        MenuItem ratio = new MenuItem(List.of(OFF, ON, OFF), null);
        MenuPresenter presenter = new MenuPresenter(List.of(flash, ratio), flash, ratio);
        CameraTopMenuLayout menu = new CameraTopMenuLayout(host, null);
        host.setContentView(menu);
        menu.bindPresenter(presenter);
        assertEquals(2, menu.itemContainer.getChildCount());

        tap(menu.itemViews.get(0).findViewById(R.id.p8));
        assertEquals(1, flash.getIconIndex());
        assertFalse(menu.expanded);

        tap(menu.itemViews.get(1).findViewById(R.id.p8));
        assertTrue(menu.expanded);
        assertEquals(View.VISIBLE, menu.panel.getVisibility());
        assertEquals(3, menu.adapter.getItemCount());
        tap(menu.currentIcon);
        assertFalse(menu.expanded);

        tap(menu.toggleIcon);
        assertEquals(TargetActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.ahk).getVisibility());
        assertFalse(ShownTipStore.getInstance().isEnabled());
    }

    @Test
    public void secondTopMenuStepsTheCurrentItemRunsThePrimaryAndGoesBack() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MenuItem timer = new MenuItem(List.of(OFF, ON), null);
        MenuItem close = new MenuItem(List.of(OFF), null);
        CameraTopMenuLayout2 menu = new CameraTopMenuLayout2(host, null);
        host.setContentView(menu);
        menu.attach(new MenuPresenter(List.of(timer), timer, close), host);

        tap(menu.closeButton);
        assertEquals(1, timer.getIconIndex());
        assertEquals(ON.getInactiveIcon(), shadowOf(menu.closeButton.getDrawable()).getCreatedFromResId());
        tap(menu.actionButton);
        assertTrue(close.isChecked());
        tap(menu.backButton);
        assertTrue(host.isFinishing());
    }
}
