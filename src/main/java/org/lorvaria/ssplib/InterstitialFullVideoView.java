/*
 * Plays an ad offer's video inside a FrameLayout and reports playback to tracking URLs and
 * listeners. startVideo sets the video source, shows a placeholder image, grabs a poster frame on
 * a worker thread and then calls startPlay. startPlay starts the VideoView and two Handler loops:
 * message 0 runs every 1000 ms to report position and fire quarter, half and three-quarter
 * tracking once each, and message 1 polls every 500 ms until the video is playing, then hides the
 * placeholder. Pause, completion and error stop the progress loop through pausePlay and
 * onComplete, and window focus changes pause or resume playback. Touch coordinates and timestamps
 * are written into the offer's macro fields before tracking URLs fire.
 */
package org.lorvaria.ssplib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import kotlin.TypeCastException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.ssplib.util.Util;

public final class InterstitialFullVideoView extends FrameLayout {
    /**
     * Delay in milliseconds between polls of message 1, and the delay before its first poll, while
     * waiting for the VideoView to report that it is playing.
     */
    public static final int CHECK_VIDEO_STATUS_MILLS = 500;
    /**
     * The handler matches this value as the literal 1; it is the poll that hides the placeholder
     * image once playback starts.
     */
    public static final int MSG_CHECK_VIDEO_STATUS = 1;
    /**
     * The handler matches this value as the literal 0; it is the self-rescheduling progress tick
     * that fires quarter tracking.
     */
    public static final int UPDATE_PLAY_TIME = 0;

    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for every debug line in this class; those lines are written only when SspSdkKt.DEBUG
     * is set.
     */
    public static final String TAG = fileol_2.idoelf("");
    /**
     * Root returned by the layout inflation in initUI; child views are looked up with findViewById
     * rather than through this field.
     */
    public View mainView;
    /**
     * Null until onPrepared stores the player, so the volume setters do nothing before the video
     * is prepared.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Gate for the half-way report: it starts true, becomes false after the report, and nothing in
     * this class sets it back, so a replay does not report it again.
     */
    public boolean half;
    /**
     * Dialog-level listener that is told about a click only when the offer accepts it in
     * dealClickEvent.
     */
    public InterstitialDialog.IDialogEventListener iDialogEventListener;
    /**
     * Set by onComplete at its very end, and set early by the error listener; while true, progress
     * tracking is not sent and startPlay treats a start as a replay.
     */
    public boolean isComplete;
    /**
     * Makes the start tracking and onVideoStart on the offer happen once, so a resume after a
     * pause does not report a second start.
     */
    public boolean isVideoStartPlayed;
    public final SspAdOffer mAdOffer;
    /**
     * Receives the duration as a maximum, position updates in milliseconds and the volume state;
     * may stay null.
     */
    public OnVideoPlayListener onVideoProgressVolumeListener;
    /**
     * Gate for the one-quarter report, with the same once-only rule as half.
     */
    public boolean oneQuarter;
    /**
     * Gate for the three-quarter report, with the same once-only rule as half.
     */
    public boolean threeQuarter;
    public OnVideoListener videoListener;
    /**
     * Runs on the thread that builds the view, normally the main thread, so the callbacks can
     * touch views directly.
     */
    public final Handler mHandler;

    public InterstitialFullVideoView(Context context, SspAdOffer offer) {
        // The mask 12 sets bits 4 and 8, so the synthetic constructor replaces both attrs and
        // defStyleAttr with their defaults (null and 0).
        this(context, offer, null, 0, 12, null);
    }

    public InterstitialFullVideoView(Context context, SspAdOffer offer, AttributeSet set) {
        // The mask 8 defaults only defStyleAttr to 0 and keeps the given attribute set.
        this(context, offer, set, 0, 8, null);
    }

    public InterstitialFullVideoView(Context context, final SspAdOffer mAdOffer, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mAdOffer = mAdOffer;
        // All three milestone gates start open so that each report can fire once per view.
        oneQuarter = true;
        half = true;
        threeQuarter = true;
        this.mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Progress tick: fraction = position / duration. Example: with a duration of 20000
                // ms and a position of 5000 ms the fraction is 0.25, which lands in the
                // one-quarter band.
                if (msg.what == 0) {
                    int currentPosition = ((VideoView) InterstitialFullVideoView.this.findViewById(R.id.video_view)).getCurrentPosition();
                    VideoView videoView = (VideoView) InterstitialFullVideoView.this.findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
                    // When the duration is 0 the result is NaN or infinite, and when it is -1 (not
                    // yet prepared) the result is negative, so in those cases no band below
                    // matches.
                    double progress = currentPosition / ((double) videoView.getDuration());
                    if (InterstitialFullVideoView.this.onVideoProgressVolumeListener != null) {
                        OnVideoPlayListener onVideoPlayListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener;
                        if (onVideoPlayListener != null) {
                            onVideoPlayListener.onProgressUpdate(currentPosition);
                        }
                    }
                    // The bands are half-open ([0.25,0.5), [0.5,0.75), [0.75,1.0)), so only one
                    // band can match per tick. A report fires only on a tick whose fraction falls
                    // inside its band while its gate is still open.
                    if (progress >= 0.25d && progress < 0.5d) {
                        if (InterstitialFullVideoView.this.oneQuarter) {
                            // The macro values are filled (timestamp, IP, position in whole
                            // seconds, e.g. 5000 ms gives "5") before the tracking URL is sent, so
                            // the URL can carry them.
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            if (InterstitialFullVideoView.this.videoListener != null) {
                                OnVideoListener onVideoListener =InterstitialFullVideoView.this.videoListener;
                                if (onVideoListener != null) {
                                    onVideoListener.onVideoOneQuarter();
                                }
                            }
                            // After a completion or an error, isComplete is true, so a replay
                            // still calls the listener but sends no further progress tracking.
                            if (!InterstitialFullVideoView.this.isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayOneQuarter$ssplib_1_6_6_glide4xRelease());
                            }
                            // Closing the gate is what makes this report fire once; without it,
                            // every tick inside the band would report again.
                            InterstitialFullVideoView.this.oneQuarter = false;
                        }
                    } else if (progress >= 0.5d && progress < 0.75d) {
                        if (InterstitialFullVideoView.this.half) {
                            OnVideoListener onVideoListener =InterstitialFullVideoView.this.videoListener;
                            if (onVideoListener != null) {
                                onVideoListener.onVideoMiddle();
                            }
                            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                            if (!InterstitialFullVideoView.this.isComplete) {
                                SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayHalf$ssplib_1_6_6_glide4xRelease());
                            }
                            InterstitialFullVideoView.this.half = false;
                        }
                    } else if (progress >= 0.75d && progress < 1.0d && InterstitialFullVideoView.this.threeQuarter) {
                        mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), String.valueOf(currentPosition / 1000));
                        if (InterstitialFullVideoView.this.videoListener != null) {
                            OnVideoListener onVideoListener = InterstitialFullVideoView.this.videoListener;
                            if (onVideoListener != null) {
                                onVideoListener.onVideoThreeQuarter();
                            }
                        }
                        if (!InterstitialFullVideoView.this.isComplete) {
                            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(InterstitialFullVideoView.this.mAdOffer, InterstitialFullVideoView.this.mAdOffer.getUrlVTPlayThreeQuarter$ssplib_1_6_6_glide4xRelease());
                        }
                        InterstitialFullVideoView.this.threeQuarter = false;
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, fileol_2.idoelf("") + progress);
                    }
                    Intrinsics.checkNotNullExpressionValue(msg,fileol_2.idoelf(""));
                    // The tick reschedules itself on the same handler every second until
                    // pausePlay, onComplete or detaching removes message 0.
                    msg.getTarget().sendEmptyMessageDelayed(0, 1000);
                } else if (msg.what == 1) {
                    VideoView videoView2 = (VideoView) InterstitialFullVideoView.this.findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(videoView2,fileol_2.idoelf(""));
                    if (videoView2.isPlaying()) {
                        InterstitialFullVideoView.this.delayImageGone();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(msg,fileol_2.idoelf(""));
                        msg.getTarget().sendEmptyMessageDelayed(1, (long) CHECK_VIDEO_STATUS_MILLS);
                    }
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, fileol_2.idoelf(""));
                    }
                }
                // Returning false leaves the message to the Handler's own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });
        // Inflation and listener wiring happen only after mHandler exists, because the listeners
        // use it.
        initUI();
    }

    public InterstitialFullVideoView(Context context, SspAdOffer offer, AttributeSet set, int def, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask replaces attrs with null and bit 8 replaces defStyleAttr with 0; with
        // other mask bits the given values pass through.
        this(context, offer, (mask & 4) != 0 ? null : set, (mask & 8) != 0 ? 0 : def);
    }

    /**
     * Hides the placeholder image 200 ms after playback is seen, giving the video surface time to
     * show a frame first.
     */
    private final void delayImageGone() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = (ImageView) InterstitialFullVideoView.this.findViewById(R.id.image_view);
                Intrinsics.checkNotNullExpressionValue(imageView,fileol_2.idoelf(""));
                imageView.setVisibility(View.GONE);
            }
        }, 200);
    }

    private final void downEventMacro(MotionEvent event) {
        // Records touch-down coordinates, view-relative and screen-raw. A null event stores the
        // text "null" for each value through String.valueOf.
        mAdOffer.setMacroTouchDownEvent(String.valueOf(event != null ? event.getX() : null), String.valueOf(event != null ? event.getY() : null), String.valueOf(event != null ? event.getRawX() : null), String.valueOf(event != null ? event.getRawY() : null));
    }

    /**
     * Looks up a per-placement delay from a delimited property: the first entry that starts with
     * this offer's placement id and splits into exactly two parts gives its second part as a long,
     * and otherwise the result is 0.
     */
    private final long getCloudDelayImpressTrackTime() {
        String getMediaViewStartPlayImpressTimeWithId = SspProp.INSTANCE.getGetMediaViewStartPlayImpressTimeWithId();
        // A property equal to this fixed value means no delays are configured.
        if (TextUtils.equals(getMediaViewStartPlayImpressTimeWithId, fileol_2.idoelf(""))) {
            return 0;
        }
        for (String str : (List<String>) StringsKt.split(getMediaViewStartPlayImpressTimeWithId, new String[]{fileol_2.idoelf("")}, false, 0)) {
            if (StringsKt.startsWith(str, mAdOffer.getAdPlacementId(), false)) {
                List parts = StringsKt.split(str, new String[]{fileol_2.idoelf("")}, false, 0);
                if (parts.size() == 2) {
                    // A second part that is not a number makes parseLong throw
                    // NumberFormatException.
                    return Long.parseLong((String) parts.get(1));
                }
            }
        }
        return 0;
    }

    private final void initUI() {
        // Passing this as the root attaches the inflated layout under this FrameLayout, so
        // findViewById below finds its children.
        View inflate = View.inflate(getContext(), R.layout.interstitial_video_player_layout, this);
        Intrinsics.checkNotNullExpressionValue(inflate,fileol_2.idoelf(""));
        this.mainView = inflate;
        ((ImageView) findViewById(R.id.center_play_button)).setOnClickListener(new View.OnClickListener() {
            // The center button toggles playback: it starts or resumes when the video is stopped
            // and pauses when it is playing.
            public final void onClick(View view) {
                VideoView videoView = (VideoView) InterstitialFullVideoView.this.findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
                if (!videoView.isPlaying()) {
                    InterstitialFullVideoView.this.startPlay();
                } else {
                    InterstitialFullVideoView.this.pausePlay();
                }
            }
        });
        ((FrameLayout) findViewById(R.id.video_main)).setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                if (SspSdkKt.DEBUG) {
                    Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf(""));
                }
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions are ignored. A null
                // event yields null here, so no macro is written.
                Integer valueOf = event != null ? Integer.valueOf(event.getAction()) : null;
                if (valueOf == null || valueOf.intValue() != 0) {
                    if (valueOf != null && valueOf.intValue() == 1) {
                        if (SspSdkKt.DEBUG) {
                            Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf("") + ((int) event.getRawX()));
                            Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf("") + ((int) event.getRawY()));
                        }
                        InterstitialFullVideoView.this.upEventMacro(event);
                    }
                } else {
                    if (SspSdkKt.DEBUG) {
                        Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf("") + ((int) event.getRawX()));
                        Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf("") + ((int) event.getRawY()));
                    }
                    InterstitialFullVideoView.this.downEventMacro(event);
                }
                // Returning false does not consume the touch, so clicks still reach other handlers
                // on the view.
                return false;
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // On normal completion, stop the status poll as well, because onComplete removes only
            // the progress tick.
            public final void onCompletion(MediaPlayer mediaPlayer) {
                if (SspSdkKt.DEBUG) {
                    Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf(""));
                }
                InterstitialFullVideoView.this.onComplete();
                if (InterstitialFullVideoView.this.mHandler.hasMessages(1)) {
                    InterstitialFullVideoView.this.mHandler.removeMessages(1);
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer mediaPlayer) {
                // The player is kept so that setVolumeMute and setVolumeVoiced can work; playback
                // always starts with sound on and the listener is told so.
                InterstitialFullVideoView.this.mediaPlayer = mediaPlayer;
                InterstitialFullVideoView.this.setVolumeVoiced();
                OnVideoPlayListener voiceListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener;
                if (voiceListener != null) {
                    voiceListener.onVolumeVoice(true);
                }
                OnVideoPlayListener onVideoPlayListener = InterstitialFullVideoView.this.onVideoProgressVolumeListener;
                if (onVideoPlayListener != null) {
                    VideoView videoView = (VideoView) InterstitialFullVideoView.this.findViewById(R.id.video_view);
                    Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
                    // The duration in milliseconds becomes the listener's progress maximum,
                    // matching the millisecond positions sent by the tick.
                    onVideoPlayListener.onProgressMax(videoView.getDuration());
                }
                if (SspSdkKt.DEBUG) {
                    Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf(""));
                }
                // After completion the placeholder has to stay visible, so it is hidden only for a
                // video that has not finished.
                if (!InterstitialFullVideoView.this.isComplete) {
                    InterstitialFullVideoView.this.delayImageGone();
                }
            }
        });
        ((VideoView) findViewById(R.id.video_view)).setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                if (SspSdkKt.DEBUG) {
                    Log.d(InterstitialFullVideoView.TAG, fileol_2.idoelf(""));
                }
                InterstitialFullVideoView.this.isComplete = true; // a failed video is not reported as played to the end
                InterstitialFullVideoView.this.onComplete();
                InterstitialFullVideoView.this.mHandler.removeMessages(1);
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener.
                return true;
            }
        });
    }

    /**
     * Ends a playback run: shows the placeholder, sends completion tracking only on the first run,
     * moves progress to the full duration, shows the play button, notifies the listener, stops the
     * tick and sets isComplete.
     */
    private final void onComplete() {
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(imageView,fileol_2.idoelf(""));
        imageView.setVisibility(View.VISIBLE);
        // Because isComplete is set only at the end of this method, completion tracking goes out
        // on the first finish but not after a replay or an error.
        if (!isComplete) {
            SspAdOffer sspAdOffer = mAdOffer;
            String valueOf = String.valueOf(System.currentTimeMillis());
            String ip = Util.getIp();
            Intrinsics.checkNotNullExpressionValue(ip,fileol_2.idoelf(""));
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
            // The reported position is the full duration in whole seconds, e.g. 30500 ms gives
            // "30".
            sspAdOffer.setMacroVideo(valueOf, ip, String.valueOf(videoView.getDuration() / 1000));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayComplete$ssplib_1_6_6_glide4xRelease());
        }
        if (onVideoProgressVolumeListener != null) {
            OnVideoPlayListener onVideoPlayListener = onVideoProgressVolumeListener;
            if (onVideoPlayListener != null) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
                onVideoPlayListener.onProgressUpdate(videoView.getDuration());
            }
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(imageView2,fileol_2.idoelf(""));
        // Alpha 1 shows the center play button again so that the user can replay.
        imageView2.setAlpha(1.0f);
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoComplete();
        }
        // Stopping the tick prevents further milestone checks after the end.
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
        isComplete = true;
    }

    /**
     * Pauses the video, notifies the listener, sends pause tracking on every call, shows the play
     * button and stops the progress tick; a pending status poll is left as it is.
     */
    private final void pausePlay() {
        ((VideoView) findViewById(R.id.video_view)).pause();
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoPause();
        }
        SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPause$ssplib_1_6_6_glide4xRelease());
        ImageView imageView = (ImageView) findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(imageView,fileol_2.idoelf(""));
        imageView.setAlpha(1.0f);
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
    }

    /**
     * Shows the placeholder image, which stays visible until a status poll or onPrepared hides it.
     */
    private final void placeHolderImpress() {
        ImageView imageView = (ImageView) findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(imageView,fileol_2.idoelf(""));
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on a worker thread from startVideo: reads a frame from the video source and hands it to
     * the UI thread to show in the placeholder image.
     */
    private final void resetImpressType() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // An empty header map is passed along with the source URL.
            mediaMetadataRetriever.setDataSource(mAdOffer.getAdMainImageUrl(), new HashMap());
            // getFrameAtTime with no argument returns a representative frame or null; a null frame
            // clears the image.
            final Bitmap frame = mediaMetadataRetriever.getFrameAtTime();
            // setImageBitmap must run on the UI thread, so the frame is posted instead of set
            // here.
            post(new Runnable() {
                public void run() {
                    ((ImageView) findViewById(R.id.image_view)).setImageBitmap(frame);
                }
            });
        } catch (Exception e) {
        } finally {
            // The retriever is released whether or not the frame was read; a failed read simply
            // leaves the placeholder image unchanged.
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * Prepares the controls for playback: progress is reset to 0 and the play button is hidden
     * with alpha 0.
     */
    private final void restartResetViewStatus() {
        OnVideoPlayListener onVideoPlayListener = onVideoProgressVolumeListener;
        if (onVideoPlayListener != null) {
            onVideoPlayListener.onProgressUpdate(0);
        }
        ImageView imageView = (ImageView) findViewById(R.id.center_play_button);
        Intrinsics.checkNotNullExpressionValue(imageView,fileol_2.idoelf(""));
        imageView.setAlpha(0.0f);
    }

    /**
     * Starts or resumes playback. The first start sends start tracking, and a start after
     * completion calls onVideoReplay instead; the VideoView is then started and the tick and
     * status poll are scheduled.
     */
    private final void startPlay() {
        if (mHandler.hasMessages(0)) {
            return; // started already: the progress loop runs until pause or completion
        }
        // The status poll is scheduled even on a replay so that the placeholder shown by
        // onComplete is hidden again.
        mHandler.sendEmptyMessageDelayed(1, CHECK_VIDEO_STATUS_MILLS);
        if (isComplete) {
            OnVideoListener onVideoListener = videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoReplay();
            }
        } else if (!isVideoStartPlayed) { // a resume is not a second start
            // The start macro is filled before the start tracking URL is sent.
            isVideoStartPlayed = true;
            SspAdOffer sspAdOffer = mAdOffer;
            String valueOf = String.valueOf(System.currentTimeMillis());
            String ip = Util.getIp();
            Intrinsics.checkNotNullExpressionValue(ip,fileol_2.idoelf(""));
            sspAdOffer.setMacroVideo(valueOf, ip, fileol_2.idoelf(""));
            SspAdTrack.INSTANCE.doTrackVideoPlayProgress(mAdOffer, mAdOffer.getUrlVTPlayStart$ssplib_1_6_6_glide4xRelease());
            mAdOffer.onVideoStart$ssplib_1_6_6_glide4xRelease(fileol_2.idoelf(""));
        }
        // The progress is reset before playback restarts, so a replay shows 0 instead of the full
        // duration left by onComplete.
        restartResetViewStatus();
        ((VideoView) findViewById(R.id.video_view)).start();
        // The first tick runs at once; after that it repeats every second.
        mHandler.sendEmptyMessage(0);
        OnVideoListener onVideoListener = videoListener;
        if (onVideoListener != null) {
            onVideoListener.onVideoStart();
        }
    }

    /**
     * Records touch-up coordinates like downEventMacro, with "null" text for a null event.
     */
    private final void upEventMacro(MotionEvent event) {
        mAdOffer.setMacroTouchUpEvent(String.valueOf(event != null ? event.getX() : null), String.valueOf(event != null ? event.getY() : null), String.valueOf(event != null ? event.getRawX() : null), String.valueOf(event != null ? event.getRawY() : null));
    }

    /**
     * Runs the offer's click handling first, then notifies listeners only when setClicked()
     * returns true.
     */
    public final void dealClickEvent() {
        SspAdClickHelper sspAdClickHelper = SspAdClickHelper.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context,fileol_2.idoelf(""));
        sspAdClickHelper.onClick(context, mAdOffer);
        if (mAdOffer.setClicked()) {
            OnVideoListener onVideoListener = videoListener;
            if (onVideoListener != null) {
                onVideoListener.onVideoClick();
            }
            InterstitialDialog.IDialogEventListener iDialogEventListener = this.iDialogEventListener;
            if (iDialogEventListener != null) {
                iDialogEventListener.onAdClick();
            }
        }
    }

    /**
     * Returns the current playback position of the VideoView in milliseconds.
     */
    public final int getVideoDisplayProgressMills() {
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
        return videoView.getCurrentPosition();
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (SspSdkKt.DEBUG) {
            Log.d(TAG, fileol_2.idoelf("") + z);
        }
        if (z) {
            // The placeholder is shown before resuming so that the view is not blank until the
            // status poll sees playback.
            placeHolderImpress();
            if (!isComplete) {
                VideoView videoView = (VideoView) findViewById(R.id.video_view);
                Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
                if (!videoView.isPlaying()) {
                    startPlay();
                    if (SspSdkKt.DEBUG) {
                        Log.d(TAG, fileol_2.idoelf(""));
                    }
                }
            }
        } else {
            VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(videoView2,fileol_2.idoelf(""));
            if (videoView2.isPlaying()) {
                pausePlay();
            }
            if (SspSdkKt.DEBUG) {
                Log.d(TAG, fileol_2.idoelf(""));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token removes every pending message and callback on mHandler, which ends both
        // loops once the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public final void setOnIEventListener$ssplib_1_6_6_glide4xRelease(InterstitialDialog.IDialogEventListener iDialogEventListener) {
        this.iDialogEventListener = iDialogEventListener;
    }

    public final void setOnVideoPlayListener(OnVideoPlayListener voiceListener) {
        // A null listener makes checkNotNullParameter throw.
        Intrinsics.checkNotNullParameter(voiceListener,fileol_2.idoelf(""));
        this.onVideoProgressVolumeListener = voiceListener;
    }

    /**
     * Sets both channels to 0; this does nothing until onPrepared has stored the player.
     */
    public final void setVolumeMute() {
        if (mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        }
    }

    /**
     * Sets both channels to full volume; this does nothing until onPrepared has stored the player.
     */
    public final void setVolumeVoiced() {
        if (mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
            }
        }
    }

    /**
     * Entry point: sets the video source, shows the placeholder, sizes the surface to the parent,
     * starts the poster-frame thread and begins playback.
     */
    public final void startVideo() {
        ((VideoView) findViewById(R.id.video_view)).setVideoPath(mAdOffer.getAdMainImageUrl());
        placeHolderImpress();
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        Intrinsics.checkNotNullExpressionValue(videoView,fileol_2.idoelf(""));
        ViewParent parent = videoView.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            VideoView videoView2 = (VideoView) findViewById(R.id.video_view);
            Intrinsics.checkNotNullExpressionValue(videoView2,fileol_2.idoelf(""));
            // The surface size is fixed to the parent's current width and height.
            videoView2.getHolder().setFixedSize(viewGroup.getWidth(), viewGroup.getHeight());
            // Frame extraction can block on the network, so it runs on its own thread while
            // playback starts.
            new Thread(new Runnable() {
                public void run() {
                    resetImpressType();
                }
            }).start();
            startPlay();
            return;
        }
        // Reached only when the video view has no parent, in which case a TypeCastException is
        // thrown.
        throw new TypeCastException(fileol_2.idoelf(""));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnVideoPlayListener {
        /**
         * Called once a video is prepared, with its duration in milliseconds.
         */
        void onProgressMax(int i);

        /**
         * Called with positions in milliseconds: every second while playing, 0 on start and the
         * full duration on completion.
         */
        void onProgressUpdate(int i);

        /**
         * Called with true when a prepared video starts with sound on.
         */
        void onVolumeVoice(boolean z);
    }
}
