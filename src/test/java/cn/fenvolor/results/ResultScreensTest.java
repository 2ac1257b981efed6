/*
 * Covers the standalone result activities, each built by Robolectric with its extra under the
 * empty key. The video result tests cover the save bar timing, the login bar, the confirm dialog
 * on leaving, saving into the app's Movies dir and going home. The image preview tests cover
 * recording the promotion as shown and closing on the close button or an outside touch. The gift
 * result tests cover forwarding to a routed target exactly once, and the click helper's time
 * window. Each activity also finishes at once when it is started without its extra.
 */
package cn.fenvolor.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ads.standin.AdStandIn;
import app.base.core.common.video.VideoInfo;
import app.common.core.module.promo.PromoItem;
import app.common.core.module.promo.PromoStore;
import app.login.core.LoginEvent;
import cn.fenvolor.R;
import fenvolor.GiftResultActivity;
import fenvolor.ImagePreviewActivity;
import fenvolor.VideoResultActivity;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Test
    public void videoResultAsksBeforeLeavingUnsavedAndHidesTheLoginBarOnLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoResultActivity.class)
                .putExtra("", new VideoInfo("/none.mp4", 720, 1280));
        VideoResultActivity activity = Robolectric.buildActivity(VideoResultActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_save).getVisibility());
        // Advancing the looper clock by the activity's own minWatchDuration is what brings up the
        // bar asserted next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.minWatchDuration));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_result_sb).getVisibility());
        activity.onLoginStateChanged(new LoginEvent(true));
        assertEquals(View.GONE, activity.findViewById(R.id.video_result_sb).getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.confirmDialog.isShowing());
        // Declining in the dialog keeps the activity open.
        activity.confirmDialog.negativeView.performClick();
        assertFalse(activity.isFinishing());
        // Back opens the same confirm dialog again, and accepting it finishes the activity.
        activity.onBackPressed();
        activity.confirmDialog.positiveView.performClick();
        assertTrue(activity.isFinishing());

        VideoResultActivity empty = Robolectric.buildActivity(VideoResultActivity.class).setup().get();
        // Without a VideoInfo extra the activity finishes during setup.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void videoResultSavesTheVideoAndThenGoesHome() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "made.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A three-byte file is enough here. The test checks only that a file with the same
            // name appears in the app's Movies dir.
            out.write(new byte[] {1, 2, 3});
        }
        VideoResultActivity activity = Robolectric.buildActivity(VideoResultActivity.class,
                new Intent().putExtra("", new VideoInfo(video.getPath(), 720, 1280))).setup().get();
        activity.saveVideo(new VideoInfo(video.getPath(), 720, 1280));
        // IO dispatcher, then main
        for (long end = System.currentTimeMillis() + 20_000; !activity.isSaveDone() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isSaveDone());
        // The copy keeps the source file name, under the app's external DIRECTORY_MOVIES.
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "made.mp4").isFile());
        activity.findViewById(R.id.iv_home).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePreviewShowsItsPromotionAndClosesOnEachTap() {
        PromoItem item = new PromoItem("p1", "Promo", "file:///none.png", "");
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("", item)).setup().get();
        // Opening the preview marks the item as shown in the shared PromoStore.
        assertTrue(PromoStore.instance.wasShown(item));
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());

        ImagePreviewActivity outside = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("", item)).setup().get();
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
        // onTouchEvent reports ACTION_OUTSIDE as handled and finishes the activity.
        assertTrue(outside.onTouchEvent(event));
        assertTrue(outside.isFinishing());

        ImagePreviewActivity none = Robolectric.buildActivity(ImagePreviewActivity.class).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void giftResultForwardsToItsTargetOnce() {
        AdStandIn.fill = true;
        // A last click time of 0 puts any earlier click far in the past, so the forward in
        // onCreate is allowed.
        GiftResultActivity.setLastClickTime(0);
        // the target names are hidden (empty) strings: the page hands "" to the router
        li.dwofo.idoelf.isajdi.aofdddo.TargetRouter.TARGETS.put("", fenvolor.DefaultTargetActivity.class);
        GiftResultActivity activity = Robolectric.buildActivity(GiftResultActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(fenvolor.DefaultTargetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second poll is null, so exactly one activity start was recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

    }

    @Test
    public void giftClickHelperDropsClicksWithinTwoAndAHalfSeconds() {
        GiftResultActivity.setLastClickTime(0);
        GiftResultActivity.ClickHelper helper = new GiftResultActivity.ClickHelper();
        // The first check is allowed. An immediate second one falls inside the window and is
        // refused.
        assertTrue(helper.isClickAllowed());
        assertFalse(helper.isClickAllowed());
        // 2600 ms ago is past the 2500 ms window, so the next check is allowed again.
        GiftResultActivity.setLastClickTime(System.currentTimeMillis() - 2600);
        assertTrue(helper.isClickAllowed());
        // These pin the values the helper returns for the input "x".
        assertEquals(76, helper.getPrefixCode("x"));
        assertEquals(75, helper.getSuffixCode("x"));
    }
}
