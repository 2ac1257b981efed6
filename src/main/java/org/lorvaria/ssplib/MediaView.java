/*
 * Plays an ad offer's video inside a FrameLayout inflated from a player layout, wires the play,
 * pause, mute and click controls, and reports playback events through SspAdTrack. startVideo sets
 * the video path, sizes the surface to its parent and shows a placeholder image. It starts
 * playback right away or leaves it for a tap, depending on the display type, while a background
 * thread fetches a frame for that placeholder. A main-looper handler runs two loops: message 0
 * refreshes the clock and seek bar every second and fires the quarter, half and three-quarter
 * reports, and message 1 polls every 500 ms until the video plays, then hides the placeholder. The
 * flags isComplete, isVideoStartPlayed and the three milestone flags are shared by the handler,
 * the player listeners and startPlay, and they decide which tracking calls still fire.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.ssplib.net.ParamHelper;
import org.lorvaria.ssplib.util.Util;

public final class MediaView extends FrameLayout {

    public static final String TAG = fileol_2.idoelf("");

    /**
     * Message codes and poll delay for mHandler; the code below uses the literals 0, 1 and 500
     * rather than these names, so keep the two in step by hand.
     */
    public static final int MSG_UPDATE_PLAY_TIME = 0;
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;

    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the video path through getAdMainImageUrl and receives every macro and tracking
     * call; it is set once, in the constructor.
     */
    public final SspAdOffer mAdOffer;
    /**
     * Optional callbacks; every use below null-checks them first.
     */
    public OnVideoListener videoListener;
    public INativeAdEventListener eventListener;

    /**
     * Holds what View.inflate returns; with this view passed as the root, that is the MediaView
     * itself.
     */
    public View mainView;

    /**
     * Starts as WIFI_AUTO_DISPLAY in the constructor, is replaced by startVideo and is read by
     * checkDisplayType to decide whether playback starts without a tap.
     */
    public DisplayType displayType;

    /**
     * Milestone flags start true and are cleared when their report fires; nothing in this class
     * sets them back to true, so each milestone fires at most once for the life of the view.
     */
    public boolean oneQuarter;
    public boolean half;
    public boolean threeQuarter;
    /**
     * isComplete is set by onComplete and by the error listener and never cleared, so a later
     * startPlay counts as a replay; isVideoStartPlayed keeps the start report to a single call.
     */
    public boolean isComplete;
    public boolean isVideoStartPlayed;

    /**
     * Captured in onPrepared; until then it is null, so muting only swaps the icons.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Runs on the main looper so its callback can touch views directly; startPlay and the
     * listeners post to it from the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public final boolean handleMessage(Message msg) {

            int progress;
            switch (msg.what) {
                case 0:
                    // refresh the play time and seek bar, and report quarter progress once each
                    VideoView videoView = (VideoView) findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
                    // Position in milliseconds; together with the duration it gives the fraction
                    // played, e.g. 7500 of 30000 gives 0.25 and enters the quarter branch.
                    progress = videoView.getCurrentPosition();
                    TextView currentTime = (TextView) findViewById(R.id.video_currentTime);
                    Intrinsics.checkNotNullExpressionValue(currentTime, fileol_2.idoelf(""));
                    updateTimeFormat(currentTime, progress);
                    VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(videoView2, fileol_2.idoelf(""));
                    int duration = videoView2.getDuration();
                    // With a duration of 0 the double division yields NaN or infinity, and a
                    // negative duration gives a negative fraction; either way no branch below
                    // matches.
                    double percent = progress / (double) duration;
                    SeekBar seekBar = (SeekBar) findViewById(R.id.video_seekBar);
                    Intrinsics.checkNotNullExpressionValue(seekBar, fileol_2.idoelf(""));
                    // The seek bar max was set to the duration in milliseconds in onPrepared, so
                    // the raw position maps straight onto it.
                    seekBar.setProgress(progress);
                    // The branches are else-if with upper bounds, so one tick fires at most one
                    // milestone, and a range the one-second ticks step over is missed: for a 3 s
                    // video the ticks near 1000 and 2000 give about 0.33 and 0.67, and the tick at
                    // 3000 gives 1.0, which falls outside every range.
                    if (percent >= 0.25D && percent < 0.5D && MediaView.this.oneQuarter) {
                        OnVideoListener videoListener = MediaView.this.getVideoListener();
                        if (videoListener != null) {
                            videoListener.onVideoOneQuarter();
                        }

                        // Tracking is skipped once isComplete is set, so a milestone first reached
                        // during a replay notifies the listener but sends no tracking.
                        if (!MediaView.this.isComplete) {
                            // The third macro is whole seconds by integer division, e.g. 7500 ms
                            // becomes "7".
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(progress / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                        }

                        MediaView.this.oneQuarter = false;
                    } else if (percent >= 0.5D && percent < 0.75D && MediaView.this.half) {
                        OnVideoListener videoListener = MediaView.this.getVideoListener();
                        if (videoListener != null) {
                            videoListener.onVideoMiddle();
                        }

                        if (!MediaView.this.isComplete) {
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(progress / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                        }

                        MediaView.this.half = false;
                    } else if (percent >= 0.75D && percent < 1D && MediaView.this.threeQuarter) {
                        OnVideoListener videoListener = MediaView.this.getVideoListener();
                        if (videoListener != null) {
                            videoListener.onVideoThreeQuarter();
                        }

                        if (!MediaView.this.isComplete) {
                            MediaView.this.mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(progress / 1000));
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(MediaView.this.mAdOffer, MediaView.this.mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                        }

                        MediaView.this.threeQuarter = false;
                    }

                    Handler msgTarget = msg.getTarget();
                    // Re-posting itself makes the one-second loop; it stops only when pausePlay,
                    // onComplete or onDetachedFromWindow remove message 0, and startPlay reads a
                    // pending message 0 as playback already running.
                    msgTarget.sendEmptyMessageDelayed(0, 1000L);
                    break;
                case 1:
                    // hide the placeholder image once playback has actually begun
                    VideoView video = (VideoView) findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(video, fileol_2.idoelf(""));
                    if (video.isPlaying()) {
                        MediaView.this.delayImageGone();
                    } else {
                        // Keeps polling every 500 ms until the video plays; the error listener
                        // removes message 1 so a failed video stops the poll.
                        msg.getTarget().sendEmptyMessageDelayed(1, 500L);
                    }

                    if (SspSdkKt.DEBUG) {
                        Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                    }
            }

            // Returning false lets the Handler run its own handleMessage as well, which does
            // nothing on a plain Handler.
            return false;
        }
    });

    /**
     * Current playback position in milliseconds, read straight from the VideoView for callers
     * outside this class.
     */
    public final int getVideoDisplayProgressMills() {
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
        return videoView.getCurrentPosition();
    }

    public final OnVideoListener getVideoListener() {
        return videoListener;
    }

    /**
     * Called once from the constructor; every later findViewById depends on this layout having
     * been inflated into this view.
     */
    private void initUI() {
        View view = View.inflate(this.getContext(), R.layout.native_video_player_layout, (ViewGroup) this);
        Intrinsics.checkNotNullExpressionValue(view, fileol_2.idoelf(""));
        this.mainView = view;
        ImageView center = (ImageView) this.findViewById(R.id.center_play_button);
        // The centre button toggles playback; it stays clickable while playing because
        // restartResetViewStatus only makes it transparent.
        center.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
                if (!videoView.isPlaying()) {
                    startPlay();
                } else {
                    pausePlay();
                }

            }
        });
        ImageView controlPlay = (ImageView) this.findViewById(R.id.controlbar_video_play_button);
        // The control bar buttons act in one direction only, so a tap on play while playing, or on
        // pause while paused, does nothing.
        controlPlay.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
                if (!videoView.isPlaying()) {
                    startPlay();
                }

            }
        });
        ImageView controlPause = (ImageView) this.findViewById(R.id.controlbar_video_pause_button);
        controlPause.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
                if (videoView.isPlaying()) {
                    pausePlay();
                }

            }
        });
        ImageView voiceEnable = (ImageView) this.findViewById(R.id.video_volume_voiced);
        // The voiced icon is the one shown while sound is on; tapping it mutes, and the mute icon
        // below does the reverse.
        voiceEnable.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                setVolumeMute();
                OnVideoListener videoListener = MediaView.this.getVideoListener();
                if (videoListener != null) {
                    videoListener.onVideoMute();
                }

            }
        });
        ImageView voiceDisable = (ImageView) this.findViewById(R.id.video_volume_mute);
        voiceDisable.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                setVolumeVoiced();
                OnVideoListener videoListener = MediaView.this.getVideoListener();
                if (videoListener != null) {
                    videoListener.onVideoUnMute();
                }

            }
        });
        FrameLayout videoMain = (FrameLayout) this.findViewById(R.id.video_main);
        // Records touch coordinates as macros on the offer before the click fires, so the click
        // that follows can carry where the user touched.
        videoMain.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Integer action;
                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }

                if (event != null) {
                    action = event.getAction();
                } else {
                    action = null;
                }

                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; a null event or any other action,
                // such as a move or cancel, records nothing.
                if (action == null || action != 0) {
                    if (action != null && action == 1) {
                        if (SspSdkKt.DEBUG) {
                            Log.d(fileol_2.idoelf(""), fileol_2.idoelf("") + (int) event.getRawX());
                            Log.d(fileol_2.idoelf(""), fileol_2.idoelf("") + (int) event.getRawY());
                        }

                        upEventMacro(event);
                    }
                } else {
                    if (SspSdkKt.DEBUG) {
                        Log.d(fileol_2.idoelf(""), fileol_2.idoelf("") + (int) event.getRawX());
                        Log.d(fileol_2.idoelf(""), fileol_2.idoelf("") + (int) event.getRawY());
                    }

                    downEventMacro(event);
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // runs.
                return false;
            }

        });
        videoMain.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }

                SspAdClickHelper clickHelper = SspAdClickHelper.INSTANCE;
                Context context = MediaView.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, fileol_2.idoelf(""));
                // The click is always handed to SspAdClickHelper, but the listener callbacks run
                // only when mAdOffer.setClicked() returns true.
                clickHelper.onClick(context, MediaView.this.mAdOffer);
                if (MediaView.this.mAdOffer.setClicked()) {
                    OnVideoListener videoListener = MediaView.this.getVideoListener();
                    if (videoListener != null) {
                        videoListener.onVideoClick();
                    }

                    INativeAdEventListener eventListener = MediaView.this.eventListener;
                    if (eventListener != null) {
                        eventListener.onClick();
                    }
                }

            }
        });
        VideoView videoView2 = (VideoView) this.findViewById(R.id.video_view);
        videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {

                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }

                onComplete();
            }
        });
        // Fires once the player is ready; by then the duration is known, so the end label and seek
        // bar range can be filled in.
        videoView2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer it) {

                mediaPlayer = it;
                // Each preparation restores full volume and the voiced icon, so a mute chosen
                // before preparation does not carry over.
                setVolumeVoiced();
                TextView endTime = (TextView) findViewById(R.id.video_endTime);
                Intrinsics.checkNotNullExpressionValue(endTime, fileol_2.idoelf(""));
                VideoView video = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(video, fileol_2.idoelf(""));
                updateTimeFormat(endTime, video.getDuration());
                SeekBar seekBar = (SeekBar) findViewById(R.id.video_seekBar);
                Intrinsics.checkNotNullExpressionValue(seekBar, fileol_2.idoelf(""));
                VideoView video2 = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(video2, fileol_2.idoelf(""));
                seekBar.setMax(video2.getDuration());
                // After completion the placeholder is left in place rather than hidden.
                if (!isComplete) {
                    delayImageGone();
                }

                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }

            }
        });
        videoView2.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {

                if (SspSdkKt.DEBUG) {
                    Log.d(fileol_2.idoelf(""), fileol_2.idoelf(""));
                }

                // Setting the flag before onComplete makes it skip the completion report but still
                // reset the controls and stop the progress loop.
                isComplete = true; // a failed video is not reported as played to the end
                onComplete();
                if (mHandler.hasMessages(1)) {
                    mHandler.removeMessages(1);
                }

                // Returning true marks the error as handled, so VideoView does not run its default
                // error handling.
                return true;
            }
        });
    }

    private void downEventMacro(MotionEvent ev) {
        // Sends x, y, rawX and rawY as strings, e.g. a touch at 120.5 gives "120.5"; with a null
        // event each value becomes the string "null".
        mAdOffer.setMacroTouchDownEvent(String.valueOf(ev != null ? ev.getX() : null), String.valueOf(ev != null ? ev.getY() : null), String.valueOf(ev != null ? ev.getRawX() : null), String.valueOf(ev != null ? ev.getRawY() : null));
    }

    private void upEventMacro(MotionEvent ev) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(ev != null ? ev.getX() : null), String.valueOf(ev != null ? ev.getY() : null), String.valueOf(ev != null ? ev.getRawX() : null), String.valueOf(ev != null ? ev.getRawY() : null));
    }

    /**
     * Reached from the completion listener and from the error listener; it snaps the clock and
     * seek bar to the full duration and puts the controls back into the paused state.
     */
    private void onComplete() {
        if (!isComplete) {
            // Reported only while isComplete is still false, so a replay that ends, or an error,
            // sends no second completion; the seconds are the duration divided by 1000, e.g. 30500
            // gives "30".
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(((VideoView) findViewById(R.id.video_view)).getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }

        TextView currentTime = (TextView) this.findViewById(R.id.video_currentTime);
        Intrinsics.checkNotNullExpressionValue(currentTime, fileol_2.idoelf(""));
        VideoView videoView = (VideoView) this.findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView, fileol_2.idoelf(""));
        updateTimeFormat(currentTime, videoView.getDuration());
        SeekBar seekBar = (SeekBar) this.findViewById(R.id.video_seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar, fileol_2.idoelf(""));
        VideoView videoView2 = (VideoView) this.findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView2, fileol_2.idoelf(""));
        seekBar.setProgress(videoView2.getDuration());
        ImageView centerPlayButton = (ImageView) this.findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(centerPlayButton, fileol_2.idoelf(""));
        centerPlayButton.setAlpha(1.0F);
        ImageView controlPlayButton = (ImageView) this.findViewById(R.id.controlbar_video_play_button);
        Intrinsics.checkNotNullExpressionValue(controlPlayButton, fileol_2.idoelf(""));
        controlPlayButton.setVisibility(View.VISIBLE);
        ImageView controlPauseButton = (ImageView) this.findViewById(R.id.controlbar_video_pause_button);
        Intrinsics.checkNotNullExpressionValue(controlPauseButton, fileol_2.idoelf(""));
        controlPauseButton.setVisibility(View.GONE);
        OnVideoListener vl = this.videoListener;
        if (vl != null) {
            vl.onVideoComplete();
        }

        // Stops the progress loop so startPlay's pending-message check lets the next play through.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }

        // Set last so the check at the top of this method sees the state from before this call.
        this.isComplete = true;
    }

    /**
     * Precondition: the VideoView must already sit inside a parent, or a TypeCastException is
     * thrown after the path has been set.
     */
    public final void startVideo(DisplayType displayType) {
        Intrinsics.checkNotNullParameter(displayType, fileol_2.idoelf(""));
        this.setDisplayType(displayType);
        VideoView videoView = (VideoView) this.findViewById(R.id.video_view);
        videoView.setVideoPath(mAdOffer.getAdMainImageUrl());
        VideoView videoView2 = (VideoView) this.findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView2, fileol_2.idoelf(""));
        ViewParent parent = videoView2.getParent();
        if (parent == null) {
            throw new TypeCastException(fileol_2.idoelf(""));
        } else {
            ViewGroup parentGroup = (ViewGroup) parent;
            VideoView videoView3 = (VideoView) this.findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(videoView3, fileol_2.idoelf(""));
            // Uses the parent's size at call time, so if the layout has not been measured yet,
            // both width and height are 0.
            videoView3.getHolder().setFixedSize(parentGroup.getWidth(), parentGroup.getHeight());
            checkDisplayType();
            // Frame extraction runs off the UI thread because the retriever reads the video from
            // its URL; it starts after checkDisplayType, so playback may already be running.
            new Thread(new Runnable() {
                public final void run() {
                    resetImpressType();
                }
            }).start();
        }
    }

    /**
     * Shows the placeholder, then starts playback at once for AUTO_DISPLAY, for WIFI_AUTO_DISPLAY
     * only when the network status string matches, and for any other type waits for a tap.
     */
    private final void checkDisplayType() {
        this.placeHolderImpress();
        switch (displayType) {
            default:
                break;
            case WIFI_AUTO_DISPLAY:
                if (Intrinsics.areEqual(ParamHelper.getNetStatus(MediaView.this.getContext()), fileol_2.idoelf(""))) {
                    this.startPlay();
                }
                break;
            case AUTO_DISPLAY:
                this.startPlay();
        }

    }

    private final void placeHolderImpress() {
        ImageView imageView = (ImageView) this.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(imageView, fileol_2.idoelf(""));
        imageView.setVisibility(View.VISIBLE);
    }

    private final void resetImpressType() {
        try {
            // The retriever is released in finally whether or not a frame was read; an extraction
            // failure is swallowed and leaves the placeholder as it was.
            MediaMetadataRetriever videoRetriever = new MediaMetadataRetriever();
            try {
                HashMap headers = new HashMap();
                videoRetriever.setDataSource(mAdOffer.getAdMainImageUrl(), headers);
                // getFrameAtTime can return null, in which case the posted runnable clears the
                // image view.
                final Bitmap frame = videoRetriever.getFrameAtTime();
                // The bitmap is handed to the view through post because views may only be touched
                // on the UI thread.
                post(new Runnable() {
                    public final void run() {
                        ((ImageView) findViewById(R.id.image_view)).setImageBitmap(frame);
                    }
                });
            } catch (Exception ignored) {
                // keep the placeholder image when no frame can be extracted
            } finally {
                videoRetriever.release();
            }
        } catch (Throwable thrown) {
            // Throwables from outside the inner try, such as from the retriever constructor or
            // release, are rethrown unchecked on the worker thread.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Puts the controls into the playing state: seek bar visible and reset to 0, centre button
     * fully transparent, pause shown and play hidden; the immediate message 0 in startPlay moves
     * the bar back to the real position.
     */
    private final void restartResetViewStatus() {
        SeekBar seekBar = (SeekBar) this.findViewById(R.id.video_seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar, fileol_2.idoelf(""));
        seekBar.setVisibility(View.VISIBLE);
        SeekBar seekBar2 = (SeekBar) this.findViewById(R.id.video_seekBar);
        Intrinsics.checkNotNullExpressionValue(seekBar2, fileol_2.idoelf(""));
        seekBar2.setProgress(0);
        ImageView centerPlayButton = (ImageView) this.findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(centerPlayButton, fileol_2.idoelf(""));
        centerPlayButton.setAlpha(0.0F);
        ImageView controlButton = (ImageView) this.findViewById(R.id.controlbar_video_play_button);
        Intrinsics.checkNotNullExpressionValue(controlButton, fileol_2.idoelf(""));
        controlButton.setVisibility(View.GONE);
        ImageView controlPauseButton = (ImageView) this.findViewById(R.id.controlbar_video_pause_button);
        Intrinsics.checkNotNullExpressionValue(controlPauseButton, fileol_2.idoelf(""));
        controlPauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Pauses and reports the pause through tracking on every call, with no completion or
     * first-time check, then swaps the controls and stops the progress loop.
     */
    private final void pausePlay() {
        VideoView videoView = (VideoView) this.findViewById(R.id.video_view);
        videoView.pause();
        OnVideoListener vl = this.videoListener;
        if (vl != null) {
            vl.onVideoPause();
        }

        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        ImageView centerPlayButton = (ImageView) this.findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(centerPlayButton, fileol_2.idoelf(""));
        centerPlayButton.setAlpha(1.0F);
        ImageView controlPauseButton = (ImageView) this.findViewById(R.id.controlbar_video_pause_button);
        Intrinsics.checkNotNullExpressionValue(controlPauseButton, fileol_2.idoelf(""));
        controlPauseButton.setVisibility(View.GONE);
        ImageView controlButton = (ImageView) this.findViewById(R.id.controlbar_video_play_button);
        Intrinsics.checkNotNullExpressionValue(controlButton, fileol_2.idoelf(""));
        controlButton.setVisibility(View.VISIBLE);
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }

    }

    /**
     * Starts or resumes playback: a first start sends the start report, a start after completion
     * only notifies onVideoReplay, and a resume after a pause reports nothing.
     */
    private final void startPlay() {
        if (mHandler.hasMessages(0)) {
            return; // started already: the progress loop runs until pause or completion
        }
        // Schedules the status poll that hides the placeholder once frames are playing.
        mHandler.sendEmptyMessageDelayed(1, 500L);
        if (this.isComplete) {
            OnVideoListener videoListener = this.videoListener;
            if (videoListener != null) {
                videoListener.onVideoReplay();
            }
        } else if (!isVideoStartPlayed) { // a resume is not a second start
            isVideoStartPlayed = true;
            // The third macro here is a fixed string rather than a computed count of seconds.
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), fileol_2.idoelf(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(fileol_2.idoelf(""));
        }

        restartResetViewStatus();
        VideoView videoView = (VideoView) this.findViewById(R.id.video_view);
        videoView.start();
        // Sent without delay so the clock and seek bar update at once, then every second after
        // that.
        mHandler.sendEmptyMessage(0);
        OnVideoListener videoListener = this.videoListener;
        if (videoListener != null) {
            videoListener.onVideoStart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears both handler loops; runnables posted through the view with post or postDelayed do
        // not go through mHandler and are not removed here.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void setAdEventListener(INativeAdEventListener adEventListener) {
        this.eventListener = adEventListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowsFocus) {
        super.onWindowFocusChanged(hasWindowsFocus);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, fileol_2.idoelf("") + hasWindowsFocus);
        }

        if (hasWindowsFocus) {
            // The placeholder is shown again first; the poll that startPlay schedules hides it
            // once playback resumes.
            this.placeHolderImpress();
            if (!this.isComplete) {
                VideoView playView = (VideoView) this.findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(playView, fileol_2.idoelf(""));
                if (!playView.isPlaying()) {
                    this.startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, fileol_2.idoelf(""));
                    }
                }
            }
        } else {
            VideoView playView = (VideoView) this.findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(playView, fileol_2.idoelf(""));
            if (playView.isPlaying()) {
                this.pausePlay();
            }

            if (SspSdkKt.DEBUG) {
                Log.d(TAG, fileol_2.idoelf(""));
            }
        }

    }

    /**
     * Hides the placeholder 200 ms after playback is seen or prepared, running on the view's own
     * message queue.
     */
    private final void delayImageGone() {
        postDelayed(new Runnable() {

            public final void run() {
                ImageView imageView = (ImageView) findViewById(R.id.image_view);
                Intrinsics.checkNotNullExpressionValue(imageView, fileol_2.idoelf(""));
                imageView.setVisibility(View.GONE);
            }
        }, 200L);
    }

    private final void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
    }

    /**
     * Silences the player if it has been prepared and swaps the icons; before preparation only the
     * icons change, and onPrepared later restores full volume.
     */
    private final void setVolumeMute() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.setVolume(0.0F, 0.0F);
        }

        ImageView voiceEnable = (ImageView) this.findViewById(R.id.video_volume_mute);
        Intrinsics.checkNotNullExpressionValue(voiceEnable, fileol_2.idoelf(""));
        voiceEnable.setVisibility(View.VISIBLE);
        ImageView voiceDisable = (ImageView) this.findViewById(R.id.video_volume_voiced);
        Intrinsics.checkNotNullExpressionValue(voiceDisable, fileol_2.idoelf(""));
        voiceDisable.setVisibility(View.GONE);
    }

    private final void setVolumeVoiced() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.setVolume(1.0F, 1.0F);
        }

        ImageView voiceDisable = (ImageView) this.findViewById(R.id.video_volume_voiced);
        Intrinsics.checkNotNullExpressionValue(voiceDisable, fileol_2.idoelf(""));
        voiceDisable.setVisibility(View.VISIBLE);
        ImageView voiceEnable = (ImageView) this.findViewById(R.id.video_volume_mute);
        Intrinsics.checkNotNullExpressionValue(voiceEnable, fileol_2.idoelf(""));
        voiceEnable.setVisibility(View.GONE);
    }

    /**
     * Splits milliseconds into minutes and seconds by integer division, e.g. 125400 gives 125 s,
     * which is 2 and 5; minutes are not capped, so 3725000 gives 62 and 5, and -1 gives 0 and 0.
     */
    private final void updateTimeFormat(TextView view, int current) {
        int total = current / 1000;
        int minute = total / 60;
        int second = total % 60;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // A fixed locale keeps the digit formatting the same whatever the device language.
        Locale locale = Locale.CHINA;
        Intrinsics.checkNotNullExpressionValue(locale, fileol_2.idoelf(""));
        Object[] formatArgs = new Object[]{minute, second};
        String text = String.format(locale, fileol_2.idoelf(""), Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, fileol_2.idoelf(""));
        view.setText((CharSequence) text);
    }

    public final void setVideoListener(OnVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Sets the default display type and the milestone flags before initUI, so the listeners it
     * wires start from a known state.
     */
    public MediaView(Context context, SspAdOffer adOffer, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, fileol_2.idoelf(""));
        Intrinsics.checkNotNullParameter(adOffer, fileol_2.idoelf(""));
        this.mAdOffer = adOffer;
        this.displayType = DisplayType.WIFI_AUTO_DISPLAY;
        this.oneQuarter = true;
        this.half = true;
        this.threeQuarter = true;
        this.initUI();
    }

    // bit 4 defaults attrs to null, bit 8 defaults defStyleAttr to 0
    public MediaView(Context context,
                     SspAdOffer adOffer,
                     AttributeSet attrs,
                     int defStyleAttr,
                     int mask,
                     DefaultConstructorMarker marker) {
        // For example, a mask of 12 sets both bits, giving null attrs and 0 for defStyleAttr,
        // while a mask of 8 keeps the caller's attrs.
        this(context, adOffer, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? 0 : defStyleAttr);
    }

    public MediaView(Context context, SspAdOffer mAdOffer, AttributeSet attrs) {
        // Mask 8 keeps the given attrs and replaces defStyleAttr with 0.
        this(context, mAdOffer, attrs, 0, 8, (DefaultConstructorMarker) null);
    }

    public MediaView(Context context, SspAdOffer adOffer) {
        // Mask 12 defaults both attrs and defStyleAttr.
        this(context, adOffer, (AttributeSet) null, 0, 12, (DefaultConstructorMarker) null);
    }

    // rethrows any throwable unchecked, as the original code does not declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type parameter is erased, so no cast check runs and the throwable leaves
        // as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Has no members; the constructor taking a marker ignores its argument.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
