/*
 * Tests the ad library's players and screens under Robolectric, with a local MockWebServer
 * receiving the tracking requests. Offers are parsed from JSON whose tracking URLs point at that
 * server. Tests assert which request paths arrive, then confirm with a short timed wait that
 * nothing further does. Playback, clicks, download confirmation, focus changes, first-frame
 * loading, errors and detaching are all judged by these requests, by listener events and by view
 * state. The last test feeds raw bodies straight to the response parser.
 */
package org.lorvaria.ssplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SspPlayerTest {
    /**
     * Started before each test and shut down after it, so requests never carry over from one test
     * to the next.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Listener callbacks, appended in order by the dialog tests.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    // An offer as the ad server sends it, its tracking URLs pointing at the local server.
    private SspAdOffer offer(String extra) throws Exception {
        // extra is spliced into the single offer object, so it must be empty or begin with a
        // comma. The impression URL's query is stripped before paths are compared, so whatever the
        // library writes there has no effect on the tests.
        String json = "{\"p1\":[{\"adPlacementId\":\"p1\",\"adMainImageUrl\":\"/sdcard/ad.mp4\""
                + ",\"adTrackUrlsImpression\":[\"" + server.url("/imp?ts=__TS__") + "\"]"
                + ",\"urlVTPlayStart\":[\"" + server.url("/start") + "\"]"
                + ",\"urlVTPlayOneQuarter\":[\"" + server.url("/quarter") + "\"]"
                + ",\"urlVTPlayComplete\":[\"" + server.url("/complete") + "\"]" + extra + "}]}";
        // The parsed result maps placement ids to offer lists, and the one offer under p1 is used.
        return SspJson.INSTANCE.parseAdData(new JSONObject(json), SspAdConstants.AD_TYPE.REWARD_VIDEO).get("p1").get(0);
    }

    private Set<String> trackedPaths(int count) throws Exception {
        Set<String> paths = new HashSet<>();
        // Takes up to count requests and waits up to 20 seconds for each. A timeout adds nothing
        // and duplicate paths merge in the set, so callers compare against a set.
        for (int i = 0; i < count; i++) {
            RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
            if (request != null) {
                paths.add(request.getPath().replaceAll("\\?.*", ""));
            }
        }
        return paths;
    }

    @Test
    public void rewardScreenClosesWithoutAnAdToShow() {
        // One intent carries an extra that matches no known ad and the other carries no extras;
        // both must leave the activity finishing once setup completes.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), SspRewardActivity.class).putExtra("", "no-such-ad");
        assertTrue(Robolectric.buildActivity(SspRewardActivity.class, unknown).setup().get().isFinishing());
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SspRewardActivity.class);
        assertTrue(Robolectric.buildActivity(SspRewardActivity.class, none).setup().get().isFinishing());
    }

    @Test
    public void impressionIsCountedOnceAndSentOnlyWhileShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout hidden = new FrameLayout(activity);
        hidden.setVisibility(View.GONE);
        SspAdOffer offer = offer("");
        // A view whose visibility is GONE does not count as an impression, and no request arrives
        // within half a second.
        assertFalse(offer.setImpressioned(hidden, false));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        // The first visible view counts and returns true, and a later call returns false. Exactly
        // one impression request then reaches the server.
        assertTrue(offer.setImpressioned(new FrameLayout(activity), false));
        assertFalse(offer.setImpressioned(new FrameLayout(activity), false));
        assertEquals("/imp", server.takeRequest(20, TimeUnit.SECONDS).getPath().replaceAll("\\?.*", ""));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void interstitialPlaysPausesCountsOneClickAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The landing URL makes a click on the video open a view intent.
        InterstitialDialog dialog = new InterstitialDialog(activity, offer(",\"landingUrl\":\"https://example.com/app\""), new InterstitialDialog.IDialogEventListener() {
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        VideoView video = dialog.findViewById(R.id.video_view);
        // Showing the dialog starts playback of the offer's media path at once.
        assertTrue(video.isPlaying());
        assertEquals("/sdcard/ad.mp4", shadowOf(video).getVideoPath());
        // The center play button toggles playback, which pauses it here.
        dialog.findViewById(R.id.center_play_button).performClick();
        assertFalse(video.isPlaying());
        // Two clicks produce a single click event, checked at the end, and the activity started is
        // a view intent.
        dialog.videoView.performClick();
        dialog.videoView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Completion brings the play button back to full opacity and should send the completion
        // request.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(1f, dialog.findViewById(R.id.center_play_button).getAlpha(), 0f);
        // Dismissing reports close. The first two tracking requests must be exactly start and
        // complete.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "click", "close"), events);
        assertEquals(Set.of("/start", "/complete"), trackedPaths(2));
    }

    @Test
    public void mediaViewPlaysPausesMutesAndItsClickAsksBeforeDownloading() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a download URL and an app name, tapping the main view asks for confirmation before
        // any download starts.
        SspAdOffer offer = offer(",\"downloadUrl\":\"" + server.url("/app.apk") + "\",\"appName\":\"Game\"");
        MediaView media = new MediaView(activity, offer);
        activity.setContentView(media);
        // AUTO_DISPLAY starts playback straight away.
        media.startVideo(DisplayType.AUTO_DISPLAY);
        VideoView video = media.findViewById(R.id.video_view);
        assertTrue(video.isPlaying());
        // Pausing shows the play button, and tapping the voiced icon switches to the mute icon.
        media.findViewById(R.id.controlbar_video_pause_button).performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, media.findViewById(R.id.controlbar_video_play_button).getVisibility());
        media.findViewById(R.id.video_volume_voiced).performClick();
        assertEquals(View.VISIBLE, media.findViewById(R.id.video_volume_mute).getVisibility());

        // The click starts the confirmation activity. Its intent is replayed into a real
        // DownloadDoubleCheckActivity, which shows a dialog titled with the app name.
        media.findViewById(R.id.video_main).performClick();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadDoubleCheckActivity check = Robolectric.buildActivity(DownloadDoubleCheckActivity.class, ask).setup().get();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("Game", ((TextView) pop.findViewById(R.id.download_pop_title)).getText().toString());
        // Confirming queues exactly one DownloadManager request for the offer's download URL and
        // finishes the activity.
        pop.findViewById(R.id.download_pop_button).performClick();
        assertTrue(check.isFinishing());
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.url("/app.apk").toString(), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void cancelClosesTheDownloadCheckWithoutDownloading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the check through the companion helper with a target file in app storage, then
        // builds the activity from the captured intent.
        DownloadDoubleCheckActivity.Companion.startActivity(app, offer(""), server.url("/app.apk").toString(), "Game", new File(app.getFilesDir(), "app.apk"), null);
        DownloadDoubleCheckActivity check = Robolectric.buildActivity(DownloadDoubleCheckActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The close control finishes the activity and nothing is queued with DownloadManager.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_pop_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.isFinishing());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void downloadCheckCloseButtonDismissesAndReportsCloseOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is shown on its own, without the activity. Closing it must hide it and report
        // close once with no click.
        DownloadDoubleCheckDialog pop = new DownloadDoubleCheckDialog(activity, R.style.interstitial_dialog, offer(""));
        pop.setIDownLoadPopListener(new IDownLoadPopListener() {
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
        });
        pop.show();
        pop.findViewById(R.id.download_pop_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
        assertEquals(List.of("close"), events);
    }

    /**
     * Filled by startBoth for the focus, frame, error and polling tests.
     */
    private InterstitialFullVideoView full;
    private MediaView media;

    // An interstitial and a feed player on screen, both started on the same offer.
    private void startBoth() throws Exception {
        // Both players sit under one root of the same activity, each with its own offer parsed
        // from the same JSON, so each one sends its own start request.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        full = new InterstitialFullVideoView(activity, offer(""));
        media = new MediaView(activity, offer(""));
        FrameLayout root = new FrameLayout(activity);
        root.addView(full);
        root.addView(media);
        activity.setContentView(root);
        full.startVideo();
        media.startVideo(DisplayType.AUTO_DISPLAY);
    }

    // A player still preparing its video: started, but not playing yet.
    @Implements(VideoView.class)
    public static class ShadowPreparingVideoView extends ShadowVideoView {
        /**
         * Always reports not playing, so a started player still looks like it is preparing.
         */
        @Implementation
        @Override
        protected boolean isPlaying() {
            return false;
        }
    }

    @Test
    @Config(shadows = ShadowPreparingVideoView.class)
    public void focusWhileTheVideoPreparesDoesNotStartItAgain() throws Exception {
        // Focus that arrives during preparation must not restart playback: exactly one start per
        // player, then nothing within half a second.
        startBoth();
        full.onWindowFocusChanged(true);
        media.onWindowFocusChanged(true);
        assertEquals("/start", server.takeRequest(20, TimeUnit.SECONDS).getPath());
        assertEquals("/start", server.takeRequest(20, TimeUnit.SECONDS).getPath());
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void firstFrameIsReadOffTheMainThreadThenShown() throws Exception {
        // Registers a 4 x 4 frame for the ad's path, so the players have a first frame to extract.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/ad.mp4", 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        startBoth();
        ImageView fullFrame = full.findViewById(R.id.image_view);
        ImageView mediaFrame = media.findViewById(R.id.image_view);
        // Right after start both frames are still empty, so the read cannot have run on the
        // calling thread.
        assertNull(fullFrame.getDrawable());
        assertNull(mediaFrame.getDrawable());
        // Polls for up to 20 seconds and drains the main looper on each pass, so results posted
        // back from a worker thread get applied.
        long end = System.currentTimeMillis() + 20000;
        while ((fullFrame.getDrawable() == null || mediaFrame.getDrawable() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(fullFrame.getDrawable());
        assertNotNull(mediaFrame.getDrawable());
    }

    @Test
    public void failedVideoIsNotReportedAsWatchedToTheEnd() throws Exception {
        startBoth();
        VideoView fullVideo = full.findViewById(R.id.video_view);
        VideoView mediaVideo = media.findViewById(R.id.video_view);
        // Fires a playback error on each player directly through its error listener.
        shadowOf(fullVideo).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        shadowOf(mediaVideo).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // Only start requests arrive, with no completion or quarter, and nothing more within half
        // a second.
        assertEquals(Set.of("/start"), trackedPaths(2));
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        assertFalse(full.mHandler.hasMessages(1)); // no waiting for a video that will not play
        assertFalse(media.mHandler.hasMessages(1));
    }

    @Test
    public void aResumeIsNotASecondStartAndLeavingTheScreenEndsThePolling() throws Exception {
        startBoth();
        // Losing and then regaining focus counts as a resume, so each player still sends a single
        // start.
        full.onWindowFocusChanged(false);
        full.onWindowFocusChanged(true);
        media.onWindowFocusChanged(false);
        media.onWindowFocusChanged(true);
        assertEquals("/start", server.takeRequest(20, TimeUnit.SECONDS).getPath());
        assertEquals("/start", server.takeRequest(20, TimeUnit.SECONDS).getPath());
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));

        ((FrameLayout) full.getParent()).removeAllViews();
        // Clearing the shared root detaches both players, and neither handler may keep pending
        // messages of either kind.
        assertFalse(full.mHandler.hasMessages(0) || full.mHandler.hasMessages(1));
        assertFalse(media.mHandler.hasMessages(0) || media.mHandler.hasMessages(1));
    }

    private static SspResponseData parse(String body) {
        // Wraps the body in a minimal 200 OK response, so only the body's content decides the
        // parse result.
        Response response = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        // The parser returns a wrapper, and its value holds the parsed data.
        return new SspResponse(SspAdConstants.AD_TYPE.REWARD_VIDEO, "p1").parser(response).value;
    }

    @Test
    public void responseReadsOutcomeAndRefusesEmptyOrBrokenBodies() {
        // An empty body and a body that is not JSON each give their own negative error code.
        assertEquals(-2006, parse("").getErrorCode());
        assertEquals(-1001, parse("not json").getErrorCode());
        // A JSON outcome of 0 is refused with error code 0.
        SspResponseData refused = parse("{\"\":0}");
        assertFalse(refused.getSucceed());
        assertEquals(0, refused.getErrorCode());
        // An outcome of 1 is marked succeeded but still carries error code -2007, because the body
        // contains no ad data.
        SspResponseData noData = parse("{\"\":1}");
        assertTrue(noData.getSucceed());
        assertEquals(-2007, noData.getErrorCode());
    }
}
