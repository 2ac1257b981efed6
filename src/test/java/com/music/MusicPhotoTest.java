/*
 * Runs the music photo flow under Robolectric. The edit screen loads a list from a MockWebServer,
 * downloads and plays a picked track, and takes a user-picked file; the preview plays and saves;
 * the finish screen shares, helps or goes home. setUp points the app at the server through the
 * app.server.url property and gives every player source 3000 ms of media, and tearDown undoes
 * both. The server answers in enqueue order, so the list response is always queued before the
 * download. Background work is waited on with await.
 */
package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.lib.util.stats.EventLogger;
import app.feature.main.nav.Routes;
import app.media.PhotoData;

import fenvolor.HelpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPhotoTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and response
     * queue.
     */
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any activity is built so the app picks up the mock server's base URL.
        System.setProperty("app.server.url", server.url("/").toString());
        // MediaInfo(3000, 0) is a 3000 ms duration with no preparation delay, so a prepared player
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.server.url");
        server.shutdown();
    }

    /**
     * Polls for up to 20 seconds, sleeping 50 ms and then idling the main looper so results posted
     * from background threads run; a condition still false at the deadline fails the assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A real 40 x 30 PNG in the files directory gives the screens a decodable photo.
     */
    private File photo() throws Exception {
        File file = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editLoadsReloadsPicksPlaysAndBackStops() throws Exception {
        // The first list request gets a 500 so the error layout shows; the reload gets the
        // one-track list, and the third response is the track body.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"title\":\"Rain\",\"url\":\"" + server.url("/rain.mp3") + "\"}]}"));
        server.enqueue(new MockResponse().setBody("ID3 music bytes"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPhotoEditActivity.Companion.launch(home, photo().getPath());
        ActivityController<MusicPhotoEditActivity> controller =
                Robolectric.buildActivity(MusicPhotoEditActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MusicPhotoEditActivity activity = controller.get();
        View error = activity.findViewById(cn.fenvolor.R.id.exception_layout);
        await(() -> error.getVisibility() == View.VISIBLE);

        error.findViewById(cn.fenvolor.R.id.tv_reload).performClick();
        RecyclerView list = activity.findViewById(cn.fenvolor.R.id.rv_music);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(View.GONE, error.getVisibility());

        list.getChildAt(0).performClick();
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(cn.fenvolor.R.id.ly_preview).getVisibility());
        MediaPlayer player = activity.mediaPlayer;
        // The expected cache file is the music folder in the cache directory, named by the track
        // URL's hashCode in hex.
        File downloaded = new File(new File(app.getCacheDir(), "music"), Integer.toHexString(server.url("/rain.mp3").toString().hashCode()));
        assertEquals(DataSource.toDataSource(downloaded.getPath()), shadowOf(player).getDataSource());

        // After back and the full teardown, the player is expected to be released, which the
        // shadow reports as END.
        activity.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Enqueues the list and the given download response, opens the edit screen and clicks the
     * first row once it is bound; callers choose a download that succeeds or fails.
     */
    private MusicPhotoEditActivity openAndPickRain(MockResponse download) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"title\":\"Rain\",\"url\":\"" + server.url("/rain.mp3") + "\"}]}"));
        server.enqueue(download);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPhotoEditActivity.Companion.launch(home, photo().getPath());
        MusicPhotoEditActivity activity = Robolectric.buildActivity(MusicPhotoEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(cn.fenvolor.R.id.rv_music);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        return activity;
    }

    @Test
    public void aDownloadCutOffMidwayEndsTheRowsLoadingAndSaysSo() throws Exception {
        // 64 KB of body with the socket dropped mid-body makes the download fail after it has
        // started.
        MusicPhotoEditActivity activity = openAndPickRain(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        RecyclerView list = activity.findViewById(cn.fenvolor.R.id.rv_music);
        await(() -> ShadowToast.getLatestToast() != null);
        // The row is expected to show its plain title again, with nothing playing.
        assertEquals("Rain", ((TextView) list.getChildAt(0)).getText().toString());
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aTrackThatFailsToPlayIsReportedOnceAndNotRetried() throws Exception {
        // Every source reports an error 100 ms into playback, so playing starts and then fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
            info.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        MusicPhotoEditActivity activity = openAndPickRain(new MockResponse().setBody("ID3 music bytes"));
        await(() -> activity.mediaPlayer.isPlaying() || ShadowToast.shownToastCount() > 0);
        // One more second of looper time gives any retry room to raise a second toast; exactly one
        // is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aPickedFileThatCannotBeReadIsNotKeptAndTheTrackPlaysOn() throws Exception {
        MusicPhotoEditActivity activity = openAndPickRain(new MockResponse().setBody("ID3 music bytes"));
        await(() -> activity.mediaPlayer.isPlaying());
        Object track = shadowOf(activity.mediaPlayer).getDataSource();
        // Request code 1 with a file that does not exist: the pick must be dropped and the
        // downloaded track kept playing.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getFilesDir(), "missing.mp3"))));
        await(() -> activity.mediaPlayer.isPlaying());
        assertNull(activity.selectedAudioPath);
        assertEquals(track, shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void aPickedFileConfirmedThenClearedLeavesTheTrackToPlay() throws Exception {
        MusicPhotoEditActivity activity = openAndPickRain(new MockResponse().setBody("ID3 music bytes"));
        await(() -> activity.mediaPlayer.isPlaying());
        Object track = shadowOf(activity.mediaPlayer).getDataSource();
        File mine = new File(app.getFilesDir(), "mine.mp3");
        try (FileOutputStream out = new FileOutputStream(mine)) {
            out.write("ID3 my music".getBytes());
        }
        // the file's own schemes are hidden strings, so the pick hands over its bare path
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse(mine.getPath())));
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals(mine.getPath(), activity.selectedAudioPath);

        // Confirm is expected to start the next screen with a PhotoData extra whose source is the
        // picked file.
        activity.findViewById(cn.fenvolor.R.id.view_confirm).performClick();
        PhotoData made = shadowOf(activity).getNextStartedActivity().getParcelableExtra("");
        assertEquals(mine.getPath(), made.getSource());
        // Clearing the pick is expected to return playback to the downloaded track.
        activity.findViewById(cn.fenvolor.R.id.iv_clear).performClick();
        await(() -> activity.mediaPlayer.isPlaying());
        assertEquals(track, shadowOf(activity.mediaPlayer).getDataSource());
    }

    /**
     * Runs the preview to resumed with the photo in its extra, so playback has begun when this
     * returns.
     */
    private ActivityController<MusicPhotoPreviewActivity> preview(PhotoData photo) {
        Intent intent = new Intent(app, MusicPhotoPreviewActivity.class).putExtra("", photo);
        return Robolectric.buildActivity(MusicPhotoPreviewActivity.class, intent).setup();
    }

    @Test
    public void previewShowsThePhotoPlaysItsMusicAndPausesOnPause() throws Exception {
        File music = new File(app.getFilesDir(), "rain.mp3");
        // An empty file is enough, since the shadow player takes its media info from the provider
        // set in setUp.
        music.createNewFile();
        ActivityController<MusicPhotoPreviewActivity> controller = preview(new PhotoData("p1", "Rain", photo().getPath(), music.getPath(), false));
        MusicPhotoPreviewActivity activity = controller.get();
        assertNotNull(((ImageView) activity.findViewById(cn.fenvolor.R.id.iv_preview)).getDrawable());
        assertTrue(activity.mediaPlayer.isPlaying());
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void previewOfAMissingPhotoSaysSoAndCloses() {
        Intent intent = new Intent(app, MusicPhotoPreviewActivity.class).putExtra("", new PhotoData("p1", "", "/no/such/photo.png", "", false));
        // Only created, so the player's invalid-state behaviour can be changed before start and
        // resume run.
        ActivityController<MusicPhotoPreviewActivity> controller = Robolectric.buildActivity(MusicPhotoPreviewActivity.class, intent).create();
        MusicPhotoPreviewActivity activity = controller.get();
        // a player with nothing to play answers start() with an error, as on a device
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        controller.start().resume();
        assertEquals(app.getString(cn.fenvolor.R.string.photo_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewSavesThenFinishHandsItsAnswerBack() throws Exception {
        File music = new File(app.getFilesDir(), "rain.mp3");
        music.createNewFile();
        MusicPhotoPreviewActivity preview = preview(new PhotoData("p1", "Rain", photo().getPath(), music.getPath(), false)).get();
        preview.findViewById(cn.fenvolor.R.id.tv_save).performClick();
        await(() -> shadowOf(preview).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toFinish = shadowOf(preview).getNextStartedActivityForResult();
        // The preview is expected to start the finish screen for a result, with request code 2.
        assertEquals(2, toFinish.requestCode);
        MusicPhotoFinishActivity finish = Robolectric.buildActivity(MusicPhotoFinishActivity.class, toFinish.intent).setup().get();
        assertTrue(new File(finish.photo.getPath()).exists());

        // Clicks that must count are preceded by a one-second clock advance; the help test below
        // shows a quick second click starts nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        finish.findViewById(cn.fenvolor.R.id.tv_confirm).performClick();
        assertTrue(finish.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(finish).getResultCode());
        // Handing OK back to the preview is expected to send it to the main route.
        shadowOf(preview).receiveResult(toFinish.intent, Activity.RESULT_OK, null);
        assertEquals(Routes.MAIN.getActivityClass().getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishButtonsShareHelpGoHomeAndTrack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MusicPhotoFinishActivity.LAUNCHER.launch(host, 2, new PhotoData("p1", "Rain", photo().getPath(), "", false));
        MusicPhotoFinishActivity finish = Robolectric.buildActivity(MusicPhotoFinishActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(cn.fenvolor.R.string.finish_title), ((TextView) finish.findViewById(cn.fenvolor.R.id.tv_title)).getText().toString());
        int events = ShadowLog.getLogsForTag(EventLogger.TAG).size();

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        finish.findViewById(cn.fenvolor.R.id.layout_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(finish).getNextStartedActivity().getAction());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        finish.findViewById(cn.fenvolor.R.id.tv_help).performClick();
        // This second click comes with no clock time passing and is expected to start nothing, as
        // the null next activity shows.
        finish.findViewById(cn.fenvolor.R.id.tv_help).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(finish).getNextStartedActivity());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        finish.findViewById(cn.fenvolor.R.id.layout_home).performClick();
        // Home is expected to finish with result code 3.
        assertEquals(3, shadowOf(finish).getResultCode());
        assertTrue(finish.isFinishing());
        // Four clicks are expected to add exactly three log entries under the EventLogger tag.
        assertEquals(events + 3, ShadowLog.getLogsForTag(EventLogger.TAG).size());
    }
}
