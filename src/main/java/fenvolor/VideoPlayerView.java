/*
 * Wraps one SimpleExoPlayer at a time: play() releases any earlier player, builds a new one over a
 * cached progressive source and draws into the TextureView child. A single listener turns the
 * player's state changes into PlayStateListener calls. While the player is playing, progressTask
 * reports percent progress every 200 ms on the main looper. start, pause, resume and setPlaying
 * only flip playWhenReady, and release() (also run on detach) tears the player down and tells the
 * listener.
 */
package fenvolor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.studio.base.main.video.feed.MediaCacheManager;
import app.studio.base.main.video.player.PlayStateListener;

// Plays a video with ExoPlayer through MediaCacheManager's cache and reports its states to a
// PlayStateListener; load() gives the video's size, pause/resume follow the page.
public class VideoPlayerView extends FrameLayout {
    /**
     * Size and radius are only stored by load(); nothing in this class reads them back.
     */
    public int videoWidth;
    public int videoHeight;
    public float cornerRadius;
    public boolean paused;
    public PlayStateListener playStateListener;
    public SimpleExoPlayer player;
    public final TextureView textureView;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself only while the player is playing, so the loop ends on its own at pause,
     * buffering or end; onIsPlayingChanged restarts it.
     */
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            Long position = getCurrentProgress();
            Long duration = getDuration();
            // The duration > 0 check keeps the division safe; the result is a percent, e.g. 30000
            // ms of 120000 ms gives 30000*100/120000 = 25.
            if (position != null && duration != null && duration > 0 && playStateListener != null) {
                playStateListener.onProgress((int) (position * 100 / duration));
            }
            if (player != null && player.isPlaying()) {
                progressHandler.postDelayed(this, 200L);
            }
        }
    };

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void load(int width, int height, float cornerRadius) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.cornerRadius = cornerRadius;
    }

    /** load() with its defaults: bit 4 of mask takes no corner radius. */
    public static void load$default(VideoPlayerView view, int width, int height, float cornerRadius, int mask, Object marker) {
        view.load(width, height, (mask & 4) != 0 ? 0f : cornerRadius);
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    /** Plays url from seekPosition (ms) at speed; a new url replaces the one playing. */
    public void play(String url, int seekPosition, float speed) {
        // Drops any previous player first, so its listener gets onRelease before the new video's
        // callbacks start.
        release();
        paused = false;
        Context context = getContext();
        MediaCacheManager.ensureCacheDir(context);
        // The media is read through the data source factory that MediaCacheManager builds over its
        // cache directory, which ensureCacheDir prepares just before.
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(MediaCacheManager.create(context, null)
                .createCacheDataSourceFactory(context, true, true, MediaCacheManager.cacheDir, null))
                .createMediaSource(MediaItem.fromUri(url));
        SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(context).build();
        player = exoPlayer;
        exoPlayer.setVideoTextureView(textureView);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (playStateListener == null) {
                    return;
                }
                if (state == Player.STATE_BUFFERING) {
                    playStateListener.onLoading();
                } else if (state == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
                    playStateListener.onPlay();
                } else if (state == Player.STATE_ENDED) {
                    playStateListener.onComplete();
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (playStateListener == null) {
                    return;
                }
                // Covers resume and pause while already prepared: turning playWhenReady on in the
                // READY state reports onPlay, since no state change follows.
                if (!playWhenReady) {
                    playStateListener.onPause();
                } else if (exoPlayer.getPlaybackState() == Player.STATE_READY) {
                    playStateListener.onPlay();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    // Starts the progress loop on the main looper each time playback begins;
                    // progressTask stops re-posting itself once isPlaying is false.
                    progressHandler.post(progressTask);
                }
                if (playStateListener != null) {
                    playStateListener.onPlayingChanged(isPlaying);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (playStateListener != null) {
                    playStateListener.onError(error.getMessage());
                }
            }
        });
        exoPlayer.setMediaSource(source);
        // Zero or a negative position means start from the beginning; seeking before prepare()
        // makes loading begin at that point.
        if (seekPosition > 0) {
            exoPlayer.seekTo(seekPosition);
        }
        exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        // Set before prepare(), so playback starts as soon as the player reaches READY.
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    /** play() with its defaults: bit 4 of mask plays at normal speed. */
    public static void play$default(VideoPlayerView view, String url, int seekPosition, float speed, int mask, Object marker) {
        view.play(url, seekPosition, (mask & 4) != 0 ? 1f : speed);
    }

    public void start() {
        setPlaying(true);
    }

    public void pause() {
        setPlaying(false);
    }

    public void resume() {
        // Same as start(): resuming just turns playWhenReady back on for the current player.
        start();
    }

    public void setPlaying(boolean playing) {
        // The flag is kept even with no player; a later play() resets it to false.
        paused = !playing;
        if (player != null) {
            player.setPlayWhenReady(playing);
        }
    }

    /** The position played, in ms; null with no video. */
    public Long getCurrentProgress() {
        return player == null ? null : player.getCurrentPosition();
    }

    /** The video's length, in ms; null while unknown. */
    public Long getDuration() {
        // ExoPlayer gives C.TIME_UNSET until the media's length is known, which is mapped to null.
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return null;
        }
        return player.getDuration();
    }

    public void release() {
        if (player == null) {
            return;
        }
        // Removes any pending progress tick before the player goes away, so progressTask cannot
        // run against a released player.
        progressHandler.removeCallbacks(progressTask);
        player.release();
        // Clearing the field makes a second release() a no-op, so onRelease fires once per player.
        player = null;
        if (playStateListener != null) {
            playStateListener.onRelease();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener hears of the detach before the release, so onDetachFromWindow comes before
        // onRelease.
        if (playStateListener != null) {
            playStateListener.onDetachFromWindow();
        }
        release();
    }
}
