/*
 * Plays a rewarded ad video inside a FrameLayout, tracks how far it was watched and reports
 * progress, clicks, completion and errors to listeners. The constructors inflate the layout and
 * wire the touch, completion, prepared, error and volume listeners. initData then stores the
 * SspAdOffer and sizes the player, and startVideo sets the source, loads a first-frame placeholder
 * on a background thread and starts playback. One Handler runs two loops: a one-second tick that
 * moves the ring progress and fires the quarter events, and a 500 ms poll that hides the
 * placeholder once the video plays. Window focus pauses and resumes playback, and boolean flags,
 * which nothing in this class resets, let each tracking call go out at most once per view.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;


import java.util.HashMap;

import li.protect.strings.runtime.StringDecoder;

import org.lorvaria.ssplib.util.Util;

public final class RewardVideoView extends FrameLayout {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion();
    /**
     * Message kind for the placeholder poll, which repeats every CHECK_VIDEO_STATUS_MILLS until
     * the VideoView reports it is playing.
     */
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    /**
     * Message kind for the progress tick, which re-sends itself every 1000 ms until a pause or
     * completion removes it.
     */
    public static final int UPDATE_PLAY_TIME = 0;
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    /**
     * Host callback set through setOnVideoPlayListener; each call site checks it for null, so
     * leaving it unset only drops the callbacks.
     */
    public IRewardVideoListener mRewardVideoListener;
    public boolean isVideoPrepared;
    public boolean isVideoStartPlayed;
    /**
     * Set by completion or by an error; startPlay uses it to choose replay over first-start
     * tracking, and focus handling uses it to avoid restarting a finished video.
     */
    public boolean isComplete;
    /**
     * Captured in the prepared listener and read by the volume methods; until preparation it is
     * null and only the icons change.
     */
    public MediaPlayer mediaPlayer;
    public View mainView;
    public SspAdOffer mAdOffer;
    /**
     * Secondary listener with finer playback events; no method in this class assigns it.
     */
    public OnVideoListener videoListener;
    public boolean videoPausePlayed;
    /**
     * These guard the quartile and completion tracking URLs so each is requested once.
     */
    public boolean video25ProgressPlayed;
    public boolean video50ProgressPlayed;
    public boolean video75ProgressPlayed;
    public boolean video100ProgressPlayed;
    /**
     * These guard the videoListener quartile callbacks; they are cleared together with the
     * tracking flags, so each band's callback also fires once.
     */
    public boolean oneQuarter = true;
    public boolean half = true;
    public boolean threeQuarter = true;
    // Reports playback quartiles every second and waits for playback to hide the placeholder image.
    public final Handler mHandler = new Handler((message) -> {
        // Progress tick: reads the position in milliseconds, updates the ring and fires the band
        // the position falls in.
        if (UPDATE_PLAY_TIME == message.what) {
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
            final int currentPosition = videoView.getCurrentPosition();
            VideoView videoView1 = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNull(videoView1, StringDecoder.decode(""));
            // Fraction watched, e.g. 12000 ms of 30000 ms gives 0.4 and takes the quarter branch;
            // with a duration of 0 the result is NaN or infinite and no band matches.
            double percentage = currentPosition * 1.0 / videoView1.getDuration();
            updateProgress(currentPosition);
            // The bands are exclusive and checked once per second, so a tick can report only the
            // band it lands in; a band crossed entirely between two ticks is not reported.
            if (percentage >= 0.25 && percentage < 0.5 && this.oneQuarter) {
                if (null != videoListener) {
                    videoListener.onVideoOneQuarter();
                }
                if (!video25ProgressPlayed) {
                    video25ProgressPlayed = true;
                    // The position macro is sent in whole seconds, e.g. 7600 ms becomes "7".
                    mAdOffer.setMacroVideo(
                            String.valueOf(System.currentTimeMillis()),
                            Util.getIp(),
                            String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                }
                oneQuarter = false;
            } else if (percentage >= 0.5 && percentage < 0.75 && this.half) {
                if (null != videoListener) {
                    videoListener.onVideoMiddle();
                }
                if (!video50ProgressPlayed) {
                    video50ProgressPlayed = true;
                    mAdOffer.setMacroVideo(
                            String.valueOf(System.currentTimeMillis()),
                            Util.getIp(),
                            String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                }
                half = false;
            } else if (percentage >= 0.75 && percentage < 1 && this.threeQuarter) {
                if (null != videoListener) {
                    videoListener.onVideoThreeQuarter();
                }
                if (!video75ProgressPlayed) {
                    video75ProgressPlayed = true;
                    mAdOffer.setMacroVideo(
                            String.valueOf(System.currentTimeMillis()),
                            Util.getIp(),
                            String.valueOf(currentPosition / 1000));
                    SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                }
                threeQuarter = false;
            }
            if (SspSdkKt.DEBUG) {
                StringBuilder percentBuilder = new StringBuilder();
                percentBuilder.append(StringDecoder.decode(""));
                percentBuilder.append(percentage);
                String percentStr = percentBuilder.toString();
                Log.d(StringDecoder.decode(""), percentStr);
            }
            // The message's target is mHandler itself, so this re-queues the next tick one second
            // later.
            Intrinsics.checkNotNull(message, StringDecoder.decode(""));
            Handler handler = message.getTarget();
            handler.sendEmptyMessageDelayed(UPDATE_PLAY_TIME, 1000);
        } else if (MSG_CHECK_VIDEO_STATUS == message.what) {
            VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNull(videoView2, StringDecoder.decode(""));
            // Once playing, the placeholder is hidden after a short delay and the poll stops by
            // not re-sending itself.
            if (videoView2.isPlaying()) {
                delayImageGone();
            } else {
                Intrinsics.checkNotNull(message, StringDecoder.decode(""));
                Handler handler2 = message.getTarget();
                handler2.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
            }
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        // Returning false leaves the message unclaimed, so Handler.handleMessage also runs.
        return false;
    });

    /**
     * Records the touch-down point in view and screen coordinates; with a null event each value
     * becomes the string "null".
     */
    private final void downEventMacro(final MotionEvent event) {
        mAdOffer.setMacroTouchDownEvent(
                String.valueOf(event != null ? Float.valueOf(event.getX()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getY()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getRawX()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getRawY()) : null));
    }

    /**
     * Same as downEventMacro, but for the touch-up point.
     */
    private final void upEventMacro(final MotionEvent event) {
        mAdOffer.setMacroTouchUpEvent(
                String.valueOf(event != null ? Float.valueOf(event.getX()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getY()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getRawX()) : null),
                String.valueOf(event != null ? Float.valueOf(event.getRawY()) : null));
    }

    /**
     * Current playback position in milliseconds, straight from the VideoView.
     */
    public final int getVideoDisplayProgressMills() {
        VideoView videoView = (VideoView)  findViewById(R.id.video_view);
        Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
        return videoView.getCurrentPosition();
    }

    /**
     * Must run before startVideo, which reads the offer's video URL; it also needs the offer's
     * video size to lay out the player.
     */
    public final void initData(SspAdOffer adOffer) {
        Intrinsics.checkNotNullParameter(adOffer, StringDecoder.decode(""));
        mAdOffer = adOffer;

        ((FrameLayout) findViewById(R.id.video_root_view)).setOnClickListener(
                (view) -> {
                    // Clicks on the root count only when the placement is configured to track
                    // reward clicks on the video.
                    if (SspProp.INSTANCE.isRewardClickTrackWithVideo(mAdOffer.getAdPlacementId())) {
                        dealClickEvent();
                    }
                });

        initVideoSize();
    }

    /**
     * Called from the constructor, so every listener is in place before initData or startVideo.
     */
    private final void initUI() {
        // Inflating with this as root attaches the layout and returns this view, so mainView ends
        // up as the RewardVideoView itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.reward_video_view, this);
        Intrinsics.checkNotNull(view, StringDecoder.decode(""));
        mainView = view;
        ImageView centerPlayButton = (ImageView) findViewById(R.id.center_play_button);
        Intrinsics.checkNotNull(centerPlayButton, StringDecoder.decode(""));
        centerPlayButton.setVisibility(View.GONE);
        ((FrameLayout) findViewById(R.id.video_main)).setOnTouchListener((view1,event)-> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Integer action = null;
            if (event != null) {
                action = event.getAction();
            }
            // Any action other than down or up, or a null event, records nothing.
            if (action == null || action != MotionEvent.ACTION_DOWN) {
                if (action != null && action == MotionEvent.ACTION_UP) {
                    if (SspSdkKt.DEBUG) {
                        String x = new StringBuilder(StringDecoder.decode("")).append((int) event.getRawX()).toString();
                        Log.d(StringDecoder.decode(""), x);
                        String y = StringDecoder.decode("") + (int) event.getRawY();
                        Log.d(StringDecoder.decode(""), y);
                    }
                    upEventMacro(event);
                }
            } else {
                if (SspSdkKt.DEBUG) {
                    String x = new StringBuilder(StringDecoder.decode("")).append((int) event.getRawX()).toString();
                    Log.d(StringDecoder.decode(""), x);
                    String y = StringDecoder.decode("") + (int) event.getRawY();
                    Log.d(StringDecoder.decode(""), y);
                }
                downEventMacro(event);
            }
            return false;
        });

        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(mp -> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // The status poll may still be pending if the video ended before it saw playback, so
            // it is cancelled here.
            onComplete();
            if(mHandler.hasMessages(MSG_CHECK_VIDEO_STATUS)) {
                mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
            }
        });

        ((VideoView) findViewById(R.id.video_view)).setOnPreparedListener(mediaPlayer -> {
            // Each preparation replaces the stored player and resets the volume to audible.
            RewardVideoView.this.mediaPlayer = mediaPlayer;
            setVolumeVoiced();
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
            // The ring's maximum is the duration in milliseconds, matching the positions passed to
            // updateProgress.
            initProgress(videoView.getDuration());
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            isVideoPrepared = true;
            // After an error or completion the placeholder stays visible.
            if (!isComplete) {
                delayImageGone();
            }
        });

        ((VideoView) findViewById(R.id.video_view)).setOnErrorListener((mp, what, extra) -> {
            if (SspSdkKt.DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // a failed video ends playback, but is neither reported as watched nor rewarded
            mHandler.removeMessages(UPDATE_PLAY_TIME);
            mHandler.removeMessages(MSG_CHECK_VIDEO_STATUS);
            isComplete = true;
            if (null != mRewardVideoListener) {
                mRewardVideoListener.onVideoError();
            }
            // Returning true marks the error handled, so the VideoView neither shows its own error
            // dialog nor calls the completion listener.
            return true;
        });

        ((ImageView) findViewById(R.id.video_volume_voiced)).setOnClickListener( v -> {
            setVolumeMute();
        });

        ((ImageView) findViewById(R.id.video_volume_mute)).setOnClickListener(v -> {
            setVolumeVoiced();
        });
    }

    /**
     * Opens the ad through the click helper, marks the offer clicked, then notifies both
     * listeners.
     */
    private final void dealClickEvent() {
        SspAdClickHelper helper = SspAdClickHelper.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        helper.onClick(context, mAdOffer);
        mAdOffer.setClicked();
        if (null != videoListener) {
            videoListener.onVideoClick();
        }
        if (null != mRewardVideoListener) {
            mRewardVideoListener.onAdVideoClicked();
        }}

    /**
     * Ring range in milliseconds; progress values come from VideoView positions.
     */
    private final void initProgress(final int totalDuration) {
        ((CircularRingView) findViewById(R.id.video_play_progress)).setMaxProgress(totalDuration);
    }

    /**
     * Fits the video into the screen while keeping its aspect ratio, bounded by whichever side
     * runs out first.
     */
    private final void initVideoSize() {
        Util.getDisplayMetrics(getContext());
        final int adWidth = mAdOffer.getVideoWidth();
        final int adHeight = mAdOffer.getVideoHeight();
        // Screen size is read from Util's static fields after getDisplayMetrics.
        int tempHeight = Util.heightPixels;
        int tempWidth = Util.widthPixels;
        // With either video dimension zero the player fills the whole screen.
        if (0 != adWidth && 0 != adHeight) {
            // A wider video is bounded by screen width: 1280x720 on a 1080x1920 screen gives
            // height 1080/1280*720 = 607; otherwise width is bounded, e.g. 720x1280 on 1080x2400
            // gives height 1920, and on 1080x1920 width 1080.
            if ((float) adWidth / adHeight > (float) tempWidth / tempHeight) {
                tempHeight = (int)((float)tempWidth / adWidth * adHeight);
            } else {
                tempWidth = (int)((float)tempHeight / adHeight * adWidth);
            }
        }

        // These are RelativeLayout params, so they only take effect if video_main sits in a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tempWidth, tempHeight);
        // -1 is RelativeLayout.TRUE, which turns the centring rule on.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.video_main);
        Intrinsics.checkNotNull(frameLayout, StringDecoder.decode(""));
        frameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Shows the first-frame image again, sends completion tracking once, fills the ring and stops
     * the progress tick.
     */
    private final void onComplete() {
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        Intrinsics.checkNotNull(imageView, StringDecoder.decode(""));
        imageView.setVisibility(View.VISIBLE);
        if (!video100ProgressPlayed) {
            video100ProgressPlayed = true;
            mAdOffer.setMacroVideo(
                    String.valueOf(System.currentTimeMillis()),
                    Util.getIp(),
                    String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
        // Sets the ring to the full duration, since the last one-second tick may have stopped
        // short of the end.
        updateProgress(videoView.getDuration());
        if (null != videoListener) {
            videoListener.onVideoComplete();
        }
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
        if (null != mRewardVideoListener) {
            mRewardVideoListener.onVideoComplete();
        }
        // Set last, after the listeners, so a listener that calls back in still sees the video as
        // not complete.
        isComplete = true;}

    /**
     * Replaces any earlier listener; a null argument fails the parameter check.
     */
    public final void setOnVideoPlayListener(IRewardVideoListener videoPlayListener) {
        Intrinsics.checkNotNullParameter(videoPlayListener, StringDecoder.decode(""));
        mRewardVideoListener = videoPlayListener;
    }

    /**
     * Requires initData first; the offer's main asset URL is used as the video source.
     */
    public final void startVideo() {
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setVideoPath(mAdOffer.getAdMainImageUrl());
        placeHolderImpress();
        VideoView videoView1 = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNull(videoView1, StringDecoder.decode(""));
        ViewParent assetsParent = videoView1.getParent();
        // The surface is sized from the VideoView's parent, so a VideoView without a parent throws
        // here.
        if (null == assetsParent) {
            throw  new TypeCastException(StringDecoder.decode(""));
        }
        ViewGroup assetsGroup = (ViewGroup)assetsParent;
        VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNull(videoView2, StringDecoder.decode(""));
        SurfaceHolder surfaceHolder = videoView2.getHolder();
        // Before layout the parent's width and height can be 0.
        surfaceHolder.setFixedSize(assetsGroup.getWidth(), assetsGroup.getHeight());
        // The frame grab runs in parallel with playback; its result reaches the UI through post.
        new Thread(() -> resetImpressType()).start();
        startPlay();
    }

    // Uses the first video frame as the placeholder image; failures are ignored. Runs off the main thread, as
    // reading a remote video blocks.
    private final void resetImpressType() {
        // Leaving mAdOffer unset, or any failure reading the video, ends in the catch, so no
        // bitmap is set and onAdVideoReady is not called.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            SspAdOffer adOffer = mAdOffer;
            if (adOffer != null) {
                retriever.setDataSource(adOffer.getAdMainImageUrl(), new HashMap());
                // With no time argument the retriever returns a frame near the start of the video.
                Bitmap bitmap = retriever.getFrameAtTime();
                // View changes and the ready callback must happen on the UI thread, so they are
                // posted.
                post(() -> {
                    ImageView imageView = (ImageView) findViewById(R.id.image_view);
                    imageView.setImageBitmap(bitmap);
                    if (null != mRewardVideoListener) {
                        mRewardVideoListener.onAdVideoReady();
                    }
                });
                return;
            }
            throw null;
        } catch (Exception ignored) {
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * Resets the ring to zero before each start or replay.
     */
    private final void restartResetViewStatus() {
        updateProgress(0);
    }

    /**
     * Position in milliseconds on the ring set up by initProgress.
     */
    private final void updateProgress(final int playTimeMills) {
        ((CircularRingView) findViewById(R.id.video_play_progress)).onProgressUpdate(playTimeMills, true);
    }

    /**
     * Starts or resumes playback; a pending progress tick means playback is already running, so
     * repeat calls do nothing.
     */
    private final void startPlay() {
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            return; // started already: the progress loop runs until pause or completion
        }
        // Schedules the poll that hides the placeholder once playback has begun.
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_VIDEO_STATUS, CHECK_VIDEO_STATUS_MILLS);
        // After completion a restart counts as a replay and sends no start tracking.
        if (isComplete) {
            if (null != videoListener) {
                videoListener.onVideoReplay();
            }
        } else {
            setVideoStartTrack();
        }

        // The ring goes back to zero even when resuming after a pause; the next tick moves it to
        // the real position.
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        // The first tick runs at once, then every second.
        mHandler.sendEmptyMessage(UPDATE_PLAY_TIME);
        if (null != videoListener) {
            videoListener.onVideoStart();
        }}

    /**
     * Sends the play-start tracking and the offer's start notice once.
     */
    private final void setVideoStartTrack() {
        if (!isVideoStartPlayed) {
            isVideoStartPlayed = true;
            mAdOffer.setMacroVideo(
                    String.valueOf(System.currentTimeMillis()),
                    Util.getIp(),
                    StringDecoder.decode(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(StringDecoder.decode(""));
        }
    }

    /**
     * Shows the placeholder image over the video.
     */
    private final void placeHolderImpress() {
        ImageView image_view = (ImageView) findViewById(R.id.image_view);
        Intrinsics.checkNotNull(image_view, StringDecoder.decode(""));
        image_view.setVisibility(View.VISIBLE);
    }

    /**
     * The 200 ms delay lets the first frames render before the placeholder disappears.
     */
    private final void delayImageGone() {
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView milletFm = (ImageView) findViewById(R.id.image_view);
                Intrinsics.checkNotNull(milletFm, StringDecoder.decode(""));
                milletFm.setVisibility(View.GONE);
            }
        }, 200L);
    }

    /**
     * Unmutes the player and shows the voiced icon; the voiced icon, when clicked, mutes.
     */
    private final void setVolumeVoiced() {
        try {
            // Any exception is swallowed, so the icons may keep their previous state.
            MediaPlayer player = this.mediaPlayer;
            if (null != player) {
                player.setVolume(1.0F, 1.0F);
            }
            ImageView ivVolumeVoiced = (ImageView) findViewById(R.id.video_volume_voiced);
            Intrinsics.checkNotNull(ivVolumeVoiced, StringDecoder.decode(""));
            ivVolumeVoiced.setVisibility(View.VISIBLE);
            ImageView ivVolumeMute = (ImageView) findViewById(R.id.video_volume_mute);
            Intrinsics.checkNotNull(ivVolumeMute, StringDecoder.decode(""));
            ivVolumeMute.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }}

    /**
     * Mutes the player and shows the mute icon; the mute icon, when clicked, unmutes.
     */
    private final void setVolumeMute() {
        try {
            MediaPlayer player = this.mediaPlayer;
            if (null != player) {
                player.setVolume(0.0F, 0.0F);
            }
            ImageView ivVolumeVoiced = (ImageView) findViewById(R.id.video_volume_voiced);
            Intrinsics.checkNotNull(ivVolumeVoiced, StringDecoder.decode(""));
            ivVolumeVoiced.setVisibility(View.GONE);
            ImageView ivVolumeMute = (ImageView) findViewById(R.id.video_volume_mute);
            Intrinsics.checkNotNull(ivVolumeMute, StringDecoder.decode(""));
            ivVolumeMute.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }}

    /**
     * Pauses the video and stops the progress tick, so the next startPlay passes its guard.
     */
    private final void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        if (null != videoListener) {
            videoListener.onVideoPause();
        }
        // Pause tracking is sent only for the first pause.
        if (!videoPausePlayed) {
            videoPausePlayed = true;
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        }
        if (mHandler.hasMessages(UPDATE_PLAY_TIME)) {
            mHandler.removeMessages(UPDATE_PLAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending ticks and polls so the Handler does not keep working on a detached view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Ties playback to window focus: losing focus pauses, gaining it resumes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (SspSdkKt.DEBUG) {
            StringBuilder windowFocusBuilder = new StringBuilder();
            windowFocusBuilder.append(StringDecoder.decode(""));
            windowFocusBuilder.append(hasWindowFocus);
            String windowFocus = windowFocusBuilder.toString();
            Log.d(TAG, windowFocus);
        }
        if (hasWindowFocus) {
            // The placeholder is shown on every focus gain; a later status poll hides it once
            // playback runs again.
            placeHolderImpress();
            if (!isComplete) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
                // startPlay sends no start tracking on a resume, since isVideoStartPlayed is
                // already set.
                if (!videoView.isPlaying()) {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(
                                TAG,
                                StringDecoder.decode(""));
                    }}
            }
        } else {
            // Only a playing video is paused, so pause tracking and the pause callback are not
            // sent for an idle player.
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNull(videoView, StringDecoder.decode(""));
            if (videoView.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(
                        TAG,
                        StringDecoder.decode(""));
            }}
    }

    /**
     * The other constructors delegate here, so initUI runs exactly once per instance.
     */
    public RewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
        initUI();
    }

    public RewardVideoView(Context context) {
        this(context, null, 0);
    }

    public RewardVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Holds no state and has no members besides its constructor.
     */
    public static final class Companion {
        public Companion() {}
    }

    /**
     * Callbacks to the host: ready when the first frame is loaded, complete, error, and clicked
     * when a click counts.
     */
    public interface IRewardVideoListener {
        void onAdVideoReady();
        void onVideoComplete();
        void onVideoError();
        void onAdVideoClicked();
    }
}
