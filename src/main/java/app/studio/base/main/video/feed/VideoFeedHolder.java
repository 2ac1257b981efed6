/*
 * Drives one video feed page. It inflates the layout, wires the buttons and a horizontal list of
 * path strings, and reacts to player state events by showing, hiding and offsetting a progress bar
 * and by stamping or clearing pause and end times. The button flows all go through the path list
 * selection held by ResourceViewModel. A valid selection with an existing file opens the player
 * when a network is available. Otherwise the flow runs a login report, a one-time storage dialog
 * and a permission check, and ends by launching a single-select picker.
 */
package app.studio.base.main.video.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import lib.stats.core.report.EventReporter;

import com.bumptech.glide.request.RequestListener;
import com.filter.camera.common.pref.CommonSharedPrefs;

import runtime.context.holder.AppHolder;
import framework.app.base.net.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import common.app.core.toast.ToastUtils;
import li.dwofo.idoelf.idoelf.FeatureFlags;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.studio.base.main.user.UserInfo;
import app.base.core.util.storage.FileUtils;
import app.studio.base.main.file.UriResolver;
import app.studio.base.main.video.PlayerLauncher;
import app.client.main.common.resource.ResourceViewModel;
import app.studio.base.main.video.VideoItem;
import app.studio.base.main.video.player.PlayStateListener;
import app.client.core.feature.content.adapter.StringListAdapter;
import core.common.base.lib.analytics.EventLogger;
import app.picker.lib.core.model.PickerConfig;
import app.picker.core.engine.callback.PickerCallback;
import app.picker.core.engine.callback.PickerListener;
import app.permission.core.PermissionCallback;
import app.permission.core.PermissionCallbackDefaults;
import app.permission.core.PermissionRequest;
import app.settings.core.common.navigation.SettingsNavigator;

import fenvolor.ImportActivity;
import fenvolor.MainActivity2;
import fenvolor.VideoItemView;
import fenvolor.VideoPlayerView;

/**
 * The constructor must run initViews before setupPlayerListener, because the listener is attached
 * to the player found inside videoView.
 */
public final class VideoFeedHolder {
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public View rootView;
    public VideoItemView videoView;
    public ProgressBar progressBar;
    public StringListAdapter adapter;
    /**
     * Last progress value received from the player's onProgress callback.
     */
    public int playProgress;
    /**
     * Run by the action button's click listener. Clicks do nothing while it is null.
     */
    public Function0<Unit> onClickAction;
    /**
     * Set to the current time by playVideo. The next onPlay clears it to 0 while the holder is
     * active.
     */
    public long endTimestamp;
    /**
     * Stamped by onPause while the holder is active, and cleared by the next active onPlay.
     */
    public long pauseTimestamp;
    /**
     * Stamped when the page becomes hidden. resetTimers also zeroes it, but only when endTimestamp
     * was set.
     */
    public long pausedAt;
    /**
     * Set through setHeadHeight. onPlay subtracts topOffset from it to get the progress bar's top
     * margin.
     */
    public int headHeight;
    public int topOffset;
    /**
     * Starts true and is set true again by playVideo. The first onComplete clears it, and until
     * the next playVideo the progress check, pause, reset and pause-stamp methods return without
     * acting.
     */
    public boolean isActive;
    /**
     * Created lazily by loadCover and kept for later binds.
     */
    public RequestListener<Drawable> requestListener;

    {
        StringDecoder.decode("");
    }

    public VideoFeedHolder(LayoutInflater inflater, ViewGroup parent) {
        this.inflater = inflater;
        this.parent = parent;
        this.isActive = true;
        // initViews sets rootView, and every later getRootView call depends on it.
        this.initViews();
        this.setupPlayerListener();
    }

    /**
     * Inflates the page without attaching it to parent, so the caller decides when to add it. Then
     * it looks up the views and installs all click handlers.
     */
    public final void initViews() {
        this.rootView = this.inflater
                .inflate(cn.fenvolor.R.layout.ty, this.parent, false);
        this.videoView = (VideoItemView) this.getRootView()
                .findViewById(cn.fenvolor.R.id.a3l);
        this.progressBar = (ProgressBar) this.getRootView()
                .findViewById(cn.fenvolor.R.id.aer);

        ImageView actionButton = (ImageView) this.getRootView()
                .findViewById(cn.fenvolor.R.id.da);
        // The action is read at click time, so a setOnClickAction call made after construction
        // still takes effect.
        actionButton.setOnClickListener(view -> {
            Function0<Unit> action = this.onClickAction;
            if (action != null) {
                action.invoke();
            }
        });

        TextView nextButton = (TextView) this.getRootView()
                .findViewById(cn.fenvolor.R.id.a8x);
        // Opens the selected path when it is valid and present. Otherwise it falls back to the
        // login and storage permission flow, and the click is logged in both of those cases.
        nextButton.setOnClickListener(view -> {
            int selectedIndex = ResourceViewModel.holder.getInstance().getSelectedIndex();
            List<String> paths = ResourceViewModel.holder.getInstance().getPaths();
            // Bounds check against the current list. With 3 paths, index 2 passes, while -1 or 3
            // go to checkLoginAndReport.
            if (selectedIndex >= 0 && selectedIndex <= paths.size() - 1) {
                String path = this.resolveUri(view.getContext(), paths.get(selectedIndex));
                // A missing file leads only to the remove dialog. The return also skips the
                // analytics below, so such clicks are not logged.
                if (!FileUtils.pathExists(path)) {
                    this.showRemoveDialog(selectedIndex);
                    return;
                }
                this.openPlayer(path);
            } else {
                this.checkLoginAndReport();
            }
            String eventKey = StringDecoder.decode("");
            String eventLabel = StringDecoder.decode("");
            // The item id is sent as text. With no current item, null is passed.
            VideoItem item = ResourceViewModel.holder.getInstance().getCurrentItem();
            EventLogger.logTrack$default(eventKey, null, null, null, null, null, eventLabel, null,
                    item != null ? Integer.valueOf(item.getId()).toString() : null,
                    null, null, null, null, null, null, null, null, 130750, null);
            // Recorded after each logged click, from this button and the settings button alike.
            ImportActivity.Companion.setAnalyticsSent(true);
        });

        ImageView settingsButton = (ImageView) this.getRootView()
                .findViewById(cn.fenvolor.R.id.bo);
        // Always starts the login and storage flow, whatever the selection is, and then logs the
        // click the same way the next button does.
        settingsButton.setOnClickListener(view -> {
            this.checkLoginAndReport();
            String eventKey = StringDecoder.decode("");
            String eventLabel = StringDecoder.decode("");
            VideoItem item = ResourceViewModel.holder.getInstance().getCurrentItem();
            EventLogger.logTrack$default(eventKey, null, null, null, null, null, eventLabel, null,
                    item != null ? Integer.valueOf(item.getId()).toString() : null,
                    null, null, null, null, null, null, null, null, 130750, null);
            ImportActivity.Companion.setAnalyticsSent(true);
        });

        final RecyclerView recyclerView = (RecyclerView) this.getRootView()
                .findViewById(cn.fenvolor.R.id.ad7);

        StringListAdapter adapter = new StringListAdapter();
        this.adapter = adapter;
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);

        // The second argument 0 is LinearLayoutManager's horizontal orientation, and false keeps
        // the normal item order, so the paths scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                recyclerView.getContext(), 0, false);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

        StringListAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            // A tap selects the item only when its resolved path still exists, and then rebinds
            // the list so the adapter can show the new selection. A missing path instead offers to
            // remove that entry.
            videoAdapter.setOnItemClickListener(
                    (Function2<String, Integer, Unit>) (p1, index) -> {
                        String resolved = VideoFeedHolder.this.resolveUri(
                                recyclerView.getContext(), p1);

                        if (FileUtils.pathExists(resolved)) {
                            ResourceViewModel.holder.getInstance()
                                    .setSelectedIndex(index);
                            VideoFeedHolder.this.refreshAdapter();
                        } else {
                            VideoFeedHolder.this.showRemoveDialog(index);
                        }
                        return Unit.INSTANCE;
                    });
        }
    }

    /**
     * Does nothing when there is no videoView or no player inside it, because then no events will
     * reach this holder.
     */
    public final void setupPlayerListener() {
        VideoPlayerView playerView = null;
        VideoItemView videoItemView = this.videoView;
        if (videoItemView != null) {
            playerView = videoItemView.getPlayVideoView();
        }

        if (playerView != null) {
            playerView.setPlayStateListener(new PlayStateListener() {
                @Override
                public void onComplete() {
                    // Only the first completion after a playVideo call counts. checkEnded runs
                    // while isActive is still true, and later completions are ignored until
                    // playVideo sets it again.
                    if (VideoFeedHolder.this.isActive) {
                        VideoFeedHolder.this.checkEnded();
                        VideoFeedHolder.this.isActive = false;
                    }
                }

                @Override
                public void onPlay() {
                    ProgressBar bar = VideoFeedHolder.this.progressBar;
                    // The bar is shown only when it exists and is not already visible.
                    if (!(bar != null && bar.getVisibility() == View.VISIBLE)) {
                        ProgressBar hiddenBar = VideoFeedHolder.this.progressBar;
                        if (hiddenBar != null) {
                            hiddenBar.setVisibility(View.VISIBLE);
                        }
                    }
                    ProgressBar marginBar = VideoFeedHolder.this.progressBar;
                    ViewGroup.MarginLayoutParams params = null;
                    ViewGroup.LayoutParams layoutParams;
                    if (marginBar != null) {
                        layoutParams = marginBar.getLayoutParams();
                    } else {
                        layoutParams = null;
                    }
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        params = (ViewGroup.MarginLayoutParams) layoutParams;
                    }
                    if (params != null) {
                        VideoFeedHolder holder = VideoFeedHolder.this;
                        // Keeps the bar just below the head area. With headHeight 200 and
                        // topOffset 40 the top margin becomes 160. requestLayout is called only
                        // when the margin actually changes, which avoids needless layout passes on
                        // each play event.
                        if (params.topMargin != holder.headHeight - holder.topOffset) {
                            params.topMargin = holder.headHeight - holder.topOffset;
                            ProgressBar layoutBar = holder.progressBar;
                            if (layoutBar != null) {
                                layoutBar.requestLayout();
                            }
                        }
                    }
                    // Starting playback clears the end and pause stamps set earlier by playVideo
                    // and onPause.
                    VideoFeedHolder.this.resetTimers();
                }

                @Override
                public void onError(String message) {
                    // Errors only trigger a progress check, and that check returns at once when
                    // the holder is inactive.
                    VideoFeedHolder.this.checkPlaybackProgress();
                }

                @Override
                public void onLoading() {
                    ProgressBar bar = VideoFeedHolder.this.progressBar;
                    if (!(bar != null && bar.getVisibility() == View.VISIBLE)) {
                        ProgressBar hiddenBar = VideoFeedHolder.this.progressBar;
                        if (hiddenBar != null) {
                            hiddenBar.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPause() {
                    ProgressBar bar = VideoFeedHolder.this.progressBar;
                    // The bar is hidden while paused and shown again by onPlay or onLoading.
                    if (bar != null && bar.getVisibility() == View.VISIBLE) {
                        ProgressBar shownBar = VideoFeedHolder.this.progressBar;
                        if (shownBar != null) {
                            shownBar.setVisibility(View.GONE);
                        }
                    }
                    VideoFeedHolder.this.markPauseTime();
                }

                @Override
                public void onDetachFromWindow() {
                    // Leaving the window goes through the same guarded path as a pause.
                    VideoFeedHolder.this.pausePlayback();
                }

                @Override
                public void onProgress(int progress) {
                    // Kept in the field and mirrored to the bar, so callers can read the last
                    // value without asking the player.
                    VideoFeedHolder.this.playProgress = progress;
                    ProgressBar bar = VideoFeedHolder.this.progressBar;
                    if (bar != null) {
                        bar.setProgress(progress);
                    }
                }

                @Override
                public void onRelease() {
                    // The interface's default release handling runs first, and then the bar is
                    // hidden.
                    PlayStateListener.DefaultImpls.onRelease(this);
                    ProgressBar bar = VideoFeedHolder.this.progressBar;
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlayingChanged(boolean playing) {
                }

                @Override
                public void start() {
                }
            });
        }
    }

    /**
     * Prepares the page for one item. It applies the item's aspect ratio, resets the bar to 0 so
     * the previous item's progress is not shown, and passes the cover URL on.
     */
    public final void bind(VideoItem item, int position) {
        if (this.videoView != null) {
            this.videoView.setRatio((float) item.getRatio());
        }

        if (this.progressBar != null) {
            this.progressBar.setProgress(0);
        }

        String coverUrl = item.getCoverUrl();
        this.loadCover(coverUrl);
    }

    /**
     * Only URLs whose scheme matches the decoded constant are resolved through UriResolver. Any
     * other URL, including one without a scheme, is returned unchanged.
     */
    public final String resolveUri(Context context, String url) {
        Uri uri = Uri.parse(url);
        return Intrinsics.areEqual(StringDecoder.decode(""),
                uri.getScheme()) ? UriResolver.resolve(context, uri) : url;
    }

    /**
     * Builds a resource URI string from the resource's package, type and entry names, after a
     * decoded prefix. An unknown id makes the Resources lookups throw.
     */
    public final String resourceToUri(Context context, int resId) {
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(resources.getResourcePackageName(resId));
        sb.append("");
        sb.append(resources.getResourceTypeName(resId));
        sb.append("");
        sb.append(resources.getResourceEntryName(resId));
        return Uri.parse(sb.toString()).toString();
    }

    /**
     * Always returns two entries, in a fixed order. openPicker passes them as the picker's initial
     * paths.
     */
    public final ArrayList<String> buildDrawableUris(Context context) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(this.resourceToUri(context, cn.fenvolor.R.drawable.aq6));
        list.add(this.resourceToUri(context, cn.fenvolor.R.drawable.aq7));
        return list;
    }

    /**
     * The listener is created only once, so repeated binds reuse the same object.
     */
    public final void loadCover(String url) {
        if (this.requestListener == null) {
            this.requestListener = new NoOpRequestListener();
        }

        if (this.videoView != null) {
            this.videoView.getCoverView();
        }
    }

    /**
     * Checks connectivity on the application context. When offline it shows a toast instead of
     * starting the player.
     */
    public final void openPlayer(String path) {
        if (NetworkUtils.isConnected(AppHolder.getContext())) {
            PlayerLauncher.start(this.getRootView().getContext(), StringDecoder.decode(""), path);
        } else {
            this.showToast(AppHolder.getContext().getString(cn.fenvolor.R.string.a0y));
        }
    }

    /**
     * Re-arms the completion handling by setting isActive first, then starts the given URL at
     * seekPosition and stamps endTimestamp. The stamp is cleared again by the next onPlay.
     */
    public final void playVideo(String url, int seekPosition) {
        this.isActive = true;
        if (this.videoView != null) {
            VideoPlayerView playerView = this.videoView.getPlayVideoView();
            if (playerView != null) {
                VideoPlayerView.play$default(playerView, url, seekPosition, 0.0f, 4, null);
            }
        }
        this.markEndTime();
    }

    /**
     * Visible pages refresh the list and resume the player. Hidden pages record pausedAt and pause
     * the player. Each step is skipped when the view or player is absent.
     */
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            long now = System.currentTimeMillis();
            if (this.pausedAt > 0L) {
                long elapsed = now - this.pausedAt;
            }
            this.refreshAdapter();
            VideoItemView vv = this.videoView;
            if (vv != null) {
                VideoPlayerView pv = vv.getPlayVideoView();
                if (pv != null) {
                    pv.start();
                }
            }
        } else {
            this.pausedAt = System.currentTimeMillis();
            VideoItemView vv2 = this.videoView;
            if (vv2 != null) {
                VideoPlayerView pv2 = vv2.getPlayVideoView();
                if (pv2 != null) {
                    pv2.pause();
                }
            }
        }
    }

    /**
     * Runs on player errors and returns immediately once the holder is inactive.
     */
    public final void checkPlaybackProgress() {
        if (!this.isActive) {
            return;
        }

        VideoItemView vv = this.videoView;
        if (vv != null) {
            VideoPlayerView pv = vv.getPlayVideoView();
            if (pv != null) {
                Long currentPos = pv.getCurrentProgress();
                if (currentPos != null) {
                    long pos = (long) currentPos;
                    VideoItemView vv2 = this.videoView;
                    if (vv2 != null) {
                        VideoPlayerView pv2 = vv2.getPlayVideoView();
                        if (pv2 != null) {
                            Long duration = pv2.getDuration();
                            if (duration != null) {
                                long dur = (long) duration;
                                int sign = dur < 0L ? -1 : dur == 0L ? 0 : 1;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onComplete before isActive is cleared, so this guard passes on the first
     * completion.
     */
    public final void checkEnded() {
        if (!this.isActive) {
            return;
        }
    }

    /**
     * Runs when the player leaves the window. It does nothing once the holder is inactive or no
     * player is present.
     */
    public final void pausePlayback() {
        if (!this.isActive) {
            return;
        }

        VideoItemView vv = this.videoView;
        if (vv != null) {
            VideoPlayerView pv = vv.getPlayVideoView();
            if (pv != null) {
                Long pos = pv.getCurrentProgress();
                if (pos != null) {
                    long currentPos = (long) pos;
                    VideoItemView vv2 = this.videoView;
                    if (vv2 != null) {
                        VideoPlayerView pv2 = vv2.getPlayVideoView();
                        if (pv2 != null) {
                            Long dur = pv2.getDuration();
                            if (dur != null) {
                                long duration = (long) dur;
                                int sign = duration < 0L ? -1 : duration == 0L ? 0 : 1;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the player as playing. Nothing happens when there is no view or player.
     */
    public final void resumePlayer() {
        VideoItemView vv = this.videoView;
        if (vv != null) {
            VideoPlayerView pv = vv.getPlayVideoView();
            if (pv != null) {
                pv.setPlaying(true);
            }
        }
    }

    /**
     * Called from onPlay. Each stamp is zeroed only if it was set, and clearing endTimestamp also
     * clears pausedAt. For example, after playVideo at time T, endTimestamp is T, and the next
     * active onPlay sets both it and pausedAt to 0.
     */
    public final void resetTimers() {
        if (!this.isActive) {
            return;
        }
        if (this.endTimestamp > 0L) {
            this.endTimestamp = 0L;
            this.pausedAt = 0L;
        }
        if (this.pauseTimestamp > 0L) {
            this.pauseTimestamp = 0L;
        }
    }

    /**
     * Skipped after completion, so a pause that follows the end of playback leaves no stamp.
     */
    public final void markPauseTime() {
        if (!this.isActive) {
            return;
        }
        this.pauseTimestamp = System.currentTimeMillis();
    }

    /**
     * Not guarded by isActive, because playVideo has just set it to true.
     */
    public final void markEndTime() {
        this.endTimestamp = System.currentTimeMillis();
    }

    /**
     * Rebinds every row. Both selection changes and the page becoming visible use this.
     */
    public final void refreshAdapter() {
        StringListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shown only when the page's context is an Activity, and silently skipped otherwise.
     * Confirming removes the entry at the given position from the adapter and closes the dialog,
     * while dismissing does nothing.
     */
    public final void showRemoveDialog(int position) {
        if (this.getRootView().getContext() instanceof Activity) {
            Context ctx = this.getRootView().getContext();
            Activity activity = (Activity) ctx;
            Function1<Dialog, Unit> onConfirm = dialog -> {
                StringListAdapter videoAdapter = VideoFeedHolder.this.adapter;
                if (videoAdapter != null) {
                    videoAdapter.removeItem(position);
                }
                dialog.dismiss();
                return Unit.INSTANCE;
            };
            IgnoreDialogAction onDismiss = IgnoreDialogAction.INSTANCE;
            ConfirmDialog dialog = new ConfirmDialog(activity, null, null, null,
                    onConfirm, onDismiss, 14, null);
            dialog.show();
        }
    }

    /**
     * Runs only for an Activity context, which later steps rely on when they cast to Activity. It
     * reports the user when the feature flag is on and the login check fails. It then shows the
     * storage dialog once per stored flag, and on later calls goes straight to the permission
     * check.
     */
    public final void checkLoginAndReport() {
        if (!(this.getRootView().getContext() instanceof Activity)) {
            return;
        }

        if (FeatureFlags.isEnabled() && !AccountHelper.checkLogin()) {
            EventReporter reporter = EventReporter.INSTANCE;
            String userId = UserInfo.current.getUserId();
            // checkNotNull throws when the user id is null, so a missing id aborts the whole flow
            // before the dialog or permission step.
            Intrinsics.checkNotNull(userId);
            String userName = UserInfo.current.getUserName();
            String userId2 = UserInfo.current.getUserId();
            Intrinsics.checkNotNull(userId2);
            String versionStr = UserInfo.current.getAppVersion() + StringDecoder.decode("");
            String channel = UserInfo.current.getChannel();
            reporter.report(userId, userName, userId2, versionStr, channel);
        }

        // The preference defaults to false, so the dialog appears on the first call for this
        // context's preferences.
        boolean alreadyShown = CommonSharedPrefs.getBoolean(
                StringDecoder.decode(""), this.getRootView().getContext(),
                StringDecoder.decode(""), false);
        if (!alreadyShown) {
            Context ctx = this.getRootView().getContext();
            Activity activity = (Activity) ctx;
            String title = this.getRootView().getContext()
                    .getString(cn.fenvolor.R.string.amq);
            String message = this.getRootView().getContext()
                    .getString(cn.fenvolor.R.string.amr);
            // Accepting starts the permission check and logs an event. Dismissing runs the shared
            // ClearStateAction.
            Function0<Unit> onAccept = () -> {
                VideoFeedHolder.this.requestStoragePermission();
                EventLogger.logTrack$default(
                        StringDecoder.decode(""),
                        null, null, null, null,
                        null, null, null, null, null, null,
                        null, null, null, null, null, null,
                        131070, null);
                return Unit.INSTANCE;
            };
            ClearStateAction onDismiss = ClearStateAction.INSTANCE;
            StoragePermissionDialog dialog = new StoragePermissionDialog(
                    activity, title, message,
                    onAccept, onDismiss);
            dialog.show();
            // The flag is written right after show, so later calls skip the dialog whatever the
            // user chose in it.
            CommonSharedPrefs.putBoolean(
                    StringDecoder.decode(""),
                    this.getRootView().getContext(),
                    StringDecoder.decode(""), true);
        } else {
            this.requestStoragePermission();
        }
    }

    /**
     * Opens the picker straight away when checkPermissions passes for the three decoded
     * permissions. Otherwise it builds a request for two decoded permissions and answers through
     * the callback.
     */
    public final void requestStoragePermission() {
        Context ctx = this.getRootView().getContext();

        boolean hasPermission = PermissionRequest.checkPermissions(ctx,
                kotlin.collections.CollectionsKt.listOf(new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                }));

        if (hasPermission) {
            this.openPicker();
        } else {
            PermissionRequest request = PermissionRequest.create(
                    this.getRootView().getContext());
            request.setPermissions(kotlin.collections.CollectionsKt.listOf(new String[]{
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            }));
            request.setCallback(new PermissionCallback() {
                @Override
                public void onResult(List<String> permissions, boolean allGranted) {
                    // The interface's default result handling runs first. When all permissions are
                    // reported granted, the app settings screen is then opened for the Activity.
                    PermissionCallbackDefaults.onResult(this, permissions, allGranted);
                    if (allGranted) {
                        Context ctx = VideoFeedHolder.this.getRootView().getContext();
                        SettingsNavigator.openAppSettings((Activity) ctx);
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    // The picker opens only when every requested permission was granted, and
                    // partial grants do nothing.
                    if (allGranted) {
                        VideoFeedHolder.this.openPicker();
                    }
                }
            });
        }
    }

    /**
     * Builds a single-select picker with camera and GIF entries on and video off, seeded with the
     * two drawable URIs, and launches it from the Activity.
     */
    public final void openPicker() {
        MainActivity2.Launcher launcher = MainActivity2.LAUNCHER;
        Context ctx = this.getRootView().getContext();
        // Throws ClassCastException if the context is not an Activity. Its callers reach it
        // through checkLoginAndReport, which has already checked this.
        Activity activity = (Activity) ctx;

        PickerConfig.PickerConfigBuilder builder = new PickerConfig.PickerConfigBuilder();
        builder.setMaxSize(50000);
        builder.setImageEngine(new GlideImageEngine());
        builder.setInitialPaths(this.buildDrawableUris(this.getRootView().getContext()));
        builder.setShowCamera(true);
        builder.setShowGif(true);
        builder.setShowVideo(false);
        builder.setSpanCount(false, 3, 4);
        builder.setTitle(StringDecoder.decode(""));
        builder.setCallback(new PickerCallback());
        builder.setListener(new PickerListener());
        builder.setMode(1);
        builder.setSingleSelect(true);
        PickerConfig config = builder.build();
        launcher.launch(activity, config);
    }

    /**
     * Throws when rootView is unset. The constructor sets it through initViews, so this only fails
     * if setRootView later passes null.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return view;
    }

    public final void setRootView(View view) {
        this.rootView = view;
    }

    /**
     * Uses the application context, so the toast does not depend on this page's Activity.
     */
    public final void showToast(CharSequence message) {
        ToastUtils.show(AppHolder.getContext(), message, 0, 17, 0, 0);
    }

    public final void setOnClickAction(Function0<Unit> action) {
        this.onClickAction = action;
    }

    /**
     * Stored for the onPlay margin calculation and forwarded to the video view when one exists.
     */
    public final void setHeadHeight(int height) {
        this.headHeight = height;
        if (this.videoView != null) {
            this.videoView.setHeadHeight(height);
        }
    }

    public final void setOnRetryListener(Function0<Unit> retryListener) {
    }

    public final void setOnPlayListener(Function2<? super View, ? super Integer, Unit> listener) {
    }

    public final void setOnStopListener(Function2<? super View, ? super Integer, Unit> listener) {
    }

    public final void setOnFooterListener(Function2<? super View, ? super Integer, Unit> listener) {
    }

}
