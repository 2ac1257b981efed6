/*
 * Tests LotteryActivity's spin button together with LotteryStore's chance counter and the ad
 * switches AdStandIn.fill and AdStandIn.reward. A spin is a click on the start button followed by
 * two seconds of looper time, and the tests read the outcome right after. They cover three spins
 * in a row, doubling a prize by reward video, a video closed early, no ad fill and no chances
 * left. The static ad switches are restored after each test.
 */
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
        // Runs main-looper tasks due within the next two seconds, so delayed spin and dialog work
        // has run before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @After
    public void restoreFill() {
        // Both switches are static, so they go back to true for the next test.
        AdStandIn.fill = true;
        AdStandIn.reward = true;
    }

    private static void spin(LotteryActivity activity) {
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();
    }

    @Test
    public void eachSpinUsesAChanceAndShowsThePrizeTheWheelStopsAt() {
        // The counter is set before the activity starts, and the activity shows it as "3".
        LotteryStore.shared.setRemaining(3);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        TextView residue = activity.findViewById(com.filter.camera.lite.R.id.tv_residue_num);
        assertEquals("3", residue.getText().toString());

        // with 3 chances left the activity turns the wheel by 1, with 2 by 6, with 1 by 5
        int[] prizes = {1, 0, 3};
        // prizes[i] is the number expected in the prize text after spin i, while the counter drops
        // by one each time: 2, 1, 0.
        for (int i = 0; i < prizes.length; i++) {
            spin(activity);
            assertEquals(2 - i, LotteryStore.shared.getRemaining());
            assertEquals(String.valueOf(2 - i), residue.getText().toString());
            Dialog prize = ShadowDialog.getLatestDialog();
            assertTrue(prize.isShowing());
            assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.lottery_prize, prizes[i]),
                    ((TextView) prize.findViewById(cn.fenvolor.R.id.tv_prize)).getText().toString());
            // Closes the prize dialog before the next spin.
            prize.dismiss();
        }
    }

    @Test
    public void doublingRunsTheRewardVideoAndTracksRewardAndSpin() {
        LotteryStore.shared.setRemaining(3);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        spin(activity);
        // Tracked events are counted after the spin, so the doubling flow must add at least three
        // more.
        int tracked = Tracker.tracked.size();

        ShadowDialog.getLatestDialog().findViewById(cn.fenvolor.R.id.btn_double).performClick();
        idle();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // A finished video shows the rewarded prize text with 2.
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.lottery_prize_rewarded, 2),
                ((TextView) reward.findViewById(cn.fenvolor.R.id.tv_prize)).getText().toString());
        reward.findViewById(cn.fenvolor.R.id.btn_close).performClick();
        // Doubling uses no chance; the counter stays at 2 from the single spin.
        assertEquals(2, LotteryStore.shared.getRemaining());
        assertTrue(Tracker.tracked.size() >= tracked + 3);
    }

    @Test
    public void aDoublingVideoClosedEarlyLeavesTheNextSpinNormal() {
        LotteryStore.shared.setRemaining(3);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        spin(activity);
        // With reward false the video counts as closed early and only a toast is shown.
        AdStandIn.reward = false;
        ShadowDialog.getLatestDialog().findViewById(cn.fenvolor.R.id.btn_double).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.ac_), ShadowToast.getTextOfLatestToast());

        AdStandIn.reward = true;
        spin(activity);
        assertEquals(1, LotteryStore.shared.getRemaining());
        // The next spin leaves 1 chance and shows prize 0, the same as the second spin in the
        // first test, so the early close did not change it.
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.lottery_prize, 0),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.fenvolor.R.id.tv_prize)).getText().toString());
    }

    @Test
    public void withoutAnAdTheSpinSaysTheVideoFailedAndUsesNoChance() {
        // Without ad fill the spin shows a toast, adds no fragment under activity.fragmentTag and
        // uses no chance.
        AdStandIn.fill = false;
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.gb), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(activity.fragmentTag));
        // This test does not set the counter, so 5 is the count it expects to remain untouched.
        assertEquals(5, LotteryStore.shared.getRemaining());
    }

    @Test
    public void noChancesLeftShowsTheToastAndDoesNotSpin() {
        // With zero chances a click only shows a toast and the counter stays at 0.
        LotteryStore.shared.setRemaining(0);
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        activity.findViewById(com.filter.camera.lite.R.id.iv_start_lottery).performClick();
        idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.fenvolor.R.string.a13), ShadowToast.getTextOfLatestToast());
        assertEquals(0, LotteryStore.shared.getRemaining());
    }
}
