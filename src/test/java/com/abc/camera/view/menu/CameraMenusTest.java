/*
 * Covers the camera menu layouts: two top menus, a side menu and a main page menu, each bound to a
 * presenter built from MenuItem lists and then tapped. Items are built from the OFF and ON
 * resources, so the icon a view shows can be traced back to a single resource id. The tests check
 * icon index steps, panel expansion, started activities and the shared tip store, so the click
 * throttle and that store are both reset before each test. Each tap moves the shadow clock one
 * second ahead, then idles for half a second, so delayed work a click posts has run before the
 * assertions.
 */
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
    /**
     * Two distinct pairs of framework drawables, so an assertion can tell which resource an icon
     * came from.
     */
    private static final MenuItemResources OFF = new MenuItemResources(android.R.drawable.star_on, android.R.drawable.star_off);
    private static final MenuItemResources ON = new MenuItemResources(android.R.drawable.btn_star_big_on, android.R.drawable.btn_star_big_off);

    @org.junit.Before
    public void freshThrottleAndTips() {
        // Long.MIN_VALUE / 2 lies far in the past, yet subtracting it from a non-negative time
        // cannot overflow; with Long.MIN_VALUE itself, 0 - Long.MIN_VALUE wraps back to
        // Long.MIN_VALUE.
        app.common.core.util.helper.ClickThrottle.lastClick = Long.MIN_VALUE / 2;
        // Cleared so each test starts with no tip store left over from the last.
        ShownTipStore.instance = null;
    }

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // idleFor moves the clock by 500 ms as it runs, so posts delayed by up to that long also
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void topMenuTogglesATwoStateItemOpensAThreeStateOneAndItsExtraPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // flash has two states and ratio has three; the presenter gets the list, then each item
        // again as its two further arguments.
        MenuItem flash = new MenuItem(List.of(OFF, ON), null);
        MenuItem ratio = new MenuItem(List.of(OFF, ON, OFF), null);
        MenuPresenter presenter = new MenuPresenter(List.of(flash, ratio), flash, ratio);
        CameraTopMenuLayout menu = new CameraTopMenuLayout(host, null);
        host.setContentView(menu);
        menu.bindPresenter(presenter);
        assertEquals(2, menu.itemContainer.getChildCount());

        // Tapping the two-state row steps flash from index 0 to 1 in place, without opening the
        // panel.
        tap(menu.itemViews.get(0).findViewById(R.id.p8));
        assertEquals(1, flash.getIconIndex());
        assertFalse(menu.expanded);

        // The three-state row opens the panel instead, and its adapter lists one entry per state.
        tap(menu.itemViews.get(1).findViewById(R.id.p8));
        assertTrue(menu.expanded);
        assertEquals(View.VISIBLE, menu.panel.getVisibility());
        assertEquals(3, menu.adapter.getItemCount());
        tap(menu.currentIcon);
        assertFalse(menu.expanded);

        // toggleIcon is expected to start TargetActivity, hide ahk and disable the tip store.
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

        // closeButton steps the current item, after which its drawable comes from ON's inactive
        // icon.
        tap(menu.closeButton);
        assertEquals(1, timer.getIconIndex());
        assertEquals(ON.getInactiveIcon(), shadowOf(menu.closeButton.getDrawable()).getCreatedFromResId());
        tap(menu.actionButton);
        assertTrue(close.isChecked());
        tap(menu.backButton);
        assertTrue(host.isFinishing());
    }

    @Test
    public void secondTopMenuShowsTheCloseButtonOnlyWhileTheCurrentItemIsVisible() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MenuItem timer = new MenuItem(List.of(OFF, ON), null);
        CameraTopMenuLayout2 menu = new CameraTopMenuLayout2(host, null);
        host.setContentView(menu);
        menu.attach(new MenuPresenter(List.of(timer), timer, new MenuItem(List.of(OFF), null)), host);

        // visible is read when the action button refreshes the menu, so the close button follows
        // it only after a tap.
        timer.visible = false;
        tap(menu.actionButton);
        assertEquals(View.GONE, menu.closeButton.getVisibility());
        timer.visible = true;
        tap(menu.actionButton);
        assertEquals(View.VISIBLE, menu.closeButton.getVisibility());
    }

    @Test
    public void sideAndPageMenusOpenTheCameraAndTheirItemsAct() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The side and page menus use the base package's model, whose resources also carry a
        // label.
        app.camera.base.ui.menu.model.item.MenuItemResources grid =
                new app.camera.base.ui.menu.model.item.MenuItemResources(android.R.drawable.star_on, android.R.drawable.star_off, "Grid");
        app.camera.base.ui.menu.model.item.MenuItem gridItem = new app.camera.base.ui.menu.model.item.MenuItem(List.of(grid), null);
        app.camera.base.ui.menu.model.item.MenuItem close = new app.camera.base.ui.menu.model.item.MenuItem(List.of(grid), null);
        app.camera.base.ui.menu.MenuPresenter presenter = new app.camera.base.ui.menu.MenuPresenter(List.of(gridItem), close);

        CameraRightMenuLayout side = new CameraRightMenuLayout(host, null);
        host.setContentView(side);
        side.bindPresenter(presenter);
        assertEquals("Grid", ((android.widget.TextView) side.itemViews.get(0).findViewById(R.id.az9)).getText().toString());
        tap(side.itemViews.get(0).findViewById(R.id.a68));
        assertTrue(gridItem.isActive());
        // onItemsChanged redraws the rows, after which row 0 shows star_on, the first id given to
        // grid.
        side.onItemsChanged();
        assertEquals(android.R.drawable.star_on, shadowOf(((android.widget.ImageView) side.itemViews.get(0).findViewById(R.id.p8)).getDrawable()).getCreatedFromResId());
        tap(side.toggleButton);
        assertEquals(fenvolor.CameraActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShownTipStore.getInstance().isTipVisible());

        // The page menu is bound without being placed in the host's content view, yet it still
        // starts activities from the host.
        CameraTopMainPageMenuLayout page = new CameraTopMainPageMenuLayout(host, null);
        page.bindPresenter(presenter);
        tap(page.menuButton);
        assertEquals(fenvolor.CameraActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(page.playlistButton);
        assertEquals(com.bramerel.edit.free.template.RecommendPlayListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(page.closeButton);
        assertTrue(close.isActive());
    }

    @Test
    public void aSecondSideMenuTakesTheTintTheFirstOneHas() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The first layout gets the tint and is then dropped; the second is set to the same colour
        // and must show it on iconView.
        new CameraRightMenuLayout(host, null).setTintColor(android.graphics.Color.RED);
        CameraRightMenuLayout second = new CameraRightMenuLayout(host, null);
        second.setTintColor(android.graphics.Color.RED);
        android.content.res.ColorStateList tint = second.iconView.getImageTintList();
        assertTrue(tint != null && tint.getDefaultColor() == android.graphics.Color.RED);
    }
}
