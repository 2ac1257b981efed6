package fenvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ads.standin.AdStandIn;
import lib.base.app.common.track.Tracker;
import lib.store.app.data.lottery.LotteryStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @After
    public void restoreFill() {
        AdStandIn.fill = true;
    }

    @Test
    public void spinUsesAChanceAndShowsThePrize() {
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        TextView residue = activity.findViewById(com.filter.camera.lite.R.id.tv_residue_num);
        assertEquals("5", residue.getText().toString());

        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();

        assertEquals(4, LotteryStore.shared.getRemaining());
        assertEquals("4", residue.getText().toString());
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(prize.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.lottery_prize, 0),
                ((TextView) prize.findViewById(cn.fenvolor.R.id.tv_prize)).getText().toString());
    }

    @Test
    public void doublingRunsTheRewardVideoAndTracksRewardAndSpin() {
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();
        int tracked = Tracker.tracked.size();

        ShadowDialog.getLatestDialog().findViewById(cn.fenvolor.R.id.btn_double).performClick();
        idle();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.lottery_prize_rewarded, 0),
                ((TextView) reward.findViewById(cn.fenvolor.R.id.tv_prize)).getText().toString());
        reward.findViewById(cn.fenvolor.R.id.btn_close).performClick();
        assertEquals(4, LotteryStore.shared.getRemaining());
        assertTrue(Tracker.tracked.size() >= tracked + 3);
    }

    @Test
    public void withoutAnAdTheSpinSaysTheVideoFailedAndUsesNoChance() {
        AdStandIn.fill = false;
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.gb), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(activity.fragmentTag));
        assertEquals(5, LotteryStore.shared.getRemaining());
    }

    @Test
    public void noChancesLeftShowsTheToastAndDoesNotSpin() {
        LotteryStore.shared.setRemaining(0);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.a13), ShadowToast.getTextOfLatestToast());
        assertEquals(0, LotteryStore.shared.getRemaining());
    }
}
