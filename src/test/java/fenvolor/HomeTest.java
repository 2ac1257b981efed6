/*
 * Starts MainActivity through StartTest and checks the home screen end to end. The checks cover
 * the back key with and without the exit feature, the floating login window, the splash-ad dialog
 * that leads into an exit dialog, and the home tabs with their first page. Tests change shared
 * singletons: feature config, remote switch, login state, ad fill and the state store. Each value
 * is put back after every test so it does not carry into the next.
 */
package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.analytics.core.events.ActionEvent;
import app.common.core.module.dialogs.ExitDialog;
import app.common.core.module.feature.FeatureConfig;
import app.common.core.module.feature.FeatureKey;
import app.common.core.module.feature.RemoteSwitch;
import app.common.core.module.receiver.event.AppEvent;
import app.data.core.state.store.StateStore;
import app.login.sdk.LoginPageActivity;
import app.login.sdk.LoginSdk;
import app.login.sdk.LoginState;
import app.feature.main.common.widget.tabs.TabPageFragment;
import app.feature.main.common.widget.tabs.TabsFragment;
import cn.fenvolor.R;
import home.main.prompt.PromptHelper;
import li.app.core.ui.floating.FloatManager;
import li.dwofo.idoelf.isajdi.dialogs.SplashAdDialog;
import mediation.sdk.ad.manager.AdManager;

/** The home screen: back key, floating window, splash-ad dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void reset() {
        // Restores every switch the tests may change to its off or signed-out value.
        FeatureConfig.instance.setEnabled(FeatureKey.EXIT, false);
        RemoteSwitch.setOn(false);
        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(false, ""));
        AdManager.noFill = false;
        StateStore.INSTANCE.setState(0);
    }

    @Test
    public void backOnceToastsTwiceExits() {
        MainActivity home = StartTest.startToHome();
        // A first back press only shows a toast and keeps the activity open; a second press
        // finishes it.
        home.onBackPressed();
        assertEquals(home.getString(R.string.cs), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithExitFeatureShowsExitDialog() {
        // This test turns on the EXIT feature, the remote switch and a one-item list before home
        // starts.
        FeatureConfig.instance.setEnabled(FeatureKey.EXIT, true);
        RemoteSwitch.setOn(true);
        FeatureConfig.instance.setItems(Collections.singletonList("camera"));
        MainActivity home = StartTest.startToHome();
        home.onBackPressed();
        // Idling the looper lets the dialog fragment be added and shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The exit dialog here is a fragment of the activity, and its confirm button finishes the
        // activity.
        ExitDialog dialog = (ExitDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitDialog).findFirst().orElse(null);
        assertTrue(dialog != null && dialog.getDialog().isShowing());
        assertFalse(home.isFinishing());
        dialog.getDialog().findViewById(R.id.exit_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void floatingWindowShowsSignedOutDragsOpensLoginAndHidesSignedIn() {
        ActivityController<MainActivity> controller = StartTest.startToHomeController();
        MainActivity home = controller.get();
        View floating = FloatManager.instance.getConfig().getView();
        // The floating view is attached straight to the activity's content root.
        assertSame(home.findViewById(android.R.id.content), floating.getParent());

        int startX = FloatManager.instance.getConfig().getOffset().getFirst();
        long t = SystemClock.uptimeMillis();
        // A drag from (10,10) to (60,80) ends with the x offset at 50, the horizontal distance 60
        // − 10 of the drag.
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 80, 0));
        assertNotEquals(startX, (int) FloatManager.instance.getConfig().getOffset().getFirst());
        assertEquals(50, (int) FloatManager.instance.getConfig().getOffset().getFirst());

        // Signed out, a click on the floating window starts the phone login activity.
        floating.performClick();
        assertEquals(cn.sybetro.account.login.PhoneLoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LoginSdk.Companion.getInstance().getAccountService().setLoginState(new LoginState(true, "user"));
        // After signing in, one pause and resume detaches the floating view from its parent.
        controller.pause().resume();
        assertNull(floating.getParent());
    }

    @Test
    public void splashAdDialogShowsOnTheAppEventAndLeadsToTheExitDialog() {
        MainActivity home = StartTest.startToHome();
        // Posting AppEvent(0) on the default EventBus shows the splash-ad dialog once the looper
        // has run.
        EventBus.getDefault().post(new AppEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SplashAdDialog && shown.isShowing());
        SplashAdDialog adDialog = (SplashAdDialog) shown;

        // tapping the animation ends the wait: the rewarded ad runs, then the exit dialog asks
        adDialog.animationView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adDialog.isShowing());
        // Ads fill here because reset sets noFill back to false, so the ad counts as watched.
        assertTrue(SplashAdDialog.isAdWatched(adDialog));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof app.feature.core.main.exit.ExitDialog && exit.isShowing());
        // The negative button sets the shared state to 1 and closes the exit dialog.
        exit.findViewById(R.id.ad_exit_negative).performClick();
        assertEquals(1, StateStore.INSTANCE.getState());
        assertFalse(exit.isShowing());
    }

    @Test
    public void splashAdWithNoFillGoesStraightToTheExitDialog() {
        AdManager.noFill = true;
        // This test marks the dialog pending and shows it through PromptHelper instead of the app
        // event.
        SplashAdDialog.controller.setPending(true);
        MainActivity home = StartTest.startToHome();
        PromptHelper.instance.show(home);
        shadowOf(Looper.getMainLooper()).idle();
        SplashAdDialog adDialog = (SplashAdDialog) ShadowDialog.getLatestDialog();
        adDialog.animationView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no fill no ad is watched, yet the exit dialog still follows.
        assertFalse(SplashAdDialog.isAdWatched(adDialog));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof app.feature.core.main.exit.ExitDialog);
        // The event count is taken before the click, so the positive button must report exactly
        // one action event.
        int before = ActionEvent.REPORTED.size();
        exit.findViewById(R.id.ad_exit_positive).performClick();
        assertEquals(before + 1, ActionEvent.REPORTED.size());
    }

    @Test
    public void homeShowsItsTabsWithTheirPage() {
        MainActivity home = StartTest.startToHome();
        shadowOf(Looper.getMainLooper()).idle();
        // The tabs fragment sits in the child fragment manager of the home fragment.
        TabsFragment tabs = (TabsFragment) home.fragment.getChildFragmentManager().findFragmentById(R.id.home_tabs);
        TitleTabLayout tabLayout = (TitleTabLayout) tabs.findCachedView(com.filter.camera.lite.R.id.template_tab_layout);
        assertEquals(tabs.titles.size(), tabLayout.getTabCount());
        TabViewPager pager = (TabViewPager) tabs.findCachedView(com.filter.camera.lite.R.id.template_vp);
        // There is one tab per title, but the pager holds only one page.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(tabs.fragments.get(0) instanceof TabPageFragment);
        assertTrue(tabs.fragments.get(0).isResumed());
        tabLayout.getTabAt(0).select();
        // Selecting the first tab leaves the pager on page 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
