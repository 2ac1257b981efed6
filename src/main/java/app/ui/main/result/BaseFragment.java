/*
 * Android calls the lifecycle overrides, and each one hands off to a hook that a page can
 * override. onCreateView builds an empty FrameLayout root and runs onPageCreate, so a page
 * inflates its layout into that root. onResume calls onResumeCheck. initPageData decodes the
 * photo, makes its blurred copy, then calls onBitmapReady and onPermissionCheck. onDestroy leaves
 * the event bus, drops the handler's pending work and releases the ad controller.
 */
package app.ui.main.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.base.core.util.storage.EventHelper;
import app.base.lib.core.AppContext;
import app.base.lib.util.view.ImageFilter;
import app.core.main.flags.FeatureFlags;
import app.sdk.core.ads.loader.CameraController;
import app.sdk.core.ads.loader.ConfirmDialog;
import app.base.lib.core.storage.file.ImageSaver;
import fenvolor.HostActivity;
import li.protect.strings.runtime.StringDecoder;

/**
 * The result pages' base: reads the page's arguments (mode, photo path, auto-finish), loads the
 * photo and a blurred copy of it as the placeholder, holds the feed-ad slot and the timers, and
 * hands the page's steps (create, permission check, resume, refresh) to the page. A page that
 * takes the app's events (an EventTag) is on the event bus from its creation to its end.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set only when the fragment attaches to a HostActivity; it stays null otherwise, and the
     * helpers that use it then do nothing.
     */
    public HostActivity activity;
    /**
     * Created only by attachContainer; it is null when no ad was loaded.
     */
    public CameraController camera;
    public ConfirmDialog confirmDialog;
    public String dialogTag;
    public boolean autoFinish;
    public String modeKey;
    public String entryFlag;
    public int errorCode;
    public String errorMessage;
    public long timeoutMillis;
    public long lastStartTime;
    public boolean stateDirty;
    public Bitmap photoBitmap;
    public Bitmap placeholderBitmap;
    /**
     * Posts to the main thread; onDestroy clears everything queued here.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean pendingExit = new AtomicBoolean(false);
    private FrameLayout root;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HostActivity) {
            activity = (HostActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof EventHelper.EventTag) {
            EventHelper.registerOnce((EventHelper.EventTag) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must exist before onPageCreate runs, because inflateLayout and findView work on
        // it.
        root = new FrameLayout(inflater.getContext());
        onPageCreate(savedInstanceState);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof EventHelper.EventTag) {
            EventHelper.remove((EventHelper.EventTag) this);
        }
        // A null token removes every callback and message on this handler, so delayed work can't
        // run after the page is gone.
        uiHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.release();
        }
    }

    /** Reads the page's arguments. */
    public void onPageCreate(Bundle savedInstanceState) {
        modeKey = getArgument(StringDecoder.decode(""));
        entryFlag = getArgument(StringDecoder.decode(""));
        Bundle args = getArguments();
        // The flag is true only when the argument is stored as a Boolean; a missing bundle, a
        // missing key or a value of any other type gives false.
        autoFinish = args != null && args.get(StringDecoder.decode("")) instanceof Boolean && args.getBoolean(StringDecoder.decode(""));
    }

    public final String getArgument(String key) {
        Bundle args = getArguments();
        Object value = args == null ? null : args.get(key);
        // A missing bundle or key gives an empty string, never null. Values that are not strings
        // come back as their String.valueOf text.
        return value == null ? "" : String.valueOf(value);
    }

    public final void inflateLayout(int layoutId) {
        // Attaches the layout's views to root, so call it after onCreateView has built root.
        LayoutInflater.from(getContext()).inflate(layoutId, root, true);
    }

    public final View findView(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public final Context getHostContext() {
        return getContext();
    }

    public final boolean isAlive() {
        // False as soon as the fragment is detached or its host activity is finishing or
        // destroyed; with no HostActivity it is always false.
        return isAdded() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void onInitTimers() {
        timeoutMillis = 0L;
    }

    public final void startTimers() {
        // Records a monotonic start time that doesn't change when the wall clock is changed.
        lastStartTime = SystemClock.elapsedRealtime();
    }

    /** The feed ad below the loading animation, for users without VIP. */
    public final void attachContainer(FrameLayout container) {
        // No ad is loaded for auto-finish pages, when the feature flag is on, or when there is no
        // container.
        if (autoFinish || FeatureFlags.isEnabled() || container == null) {
            return;
        }
        camera = new CameraController(getContext(), 0, StringDecoder.decode(""), CameraController.Mode.DEFAULT, container);
        camera.load();
    }

    /** Loads the photo named by the arguments and its blurred placeholder, then checks permission. */
    public final void initPageData() {
        String path = getArgument(StringDecoder.decode(""));
        // An empty path skips decoding, and the photo is decoded at full size.
        Bitmap photo = path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (photo != null) {
            photoBitmap = photo;
            // A mutable ARGB_8888 copy lets the blur write over the placeholder's pixels while
            // photoBitmap keeps the sharp original.
            placeholderBitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
            ImageFilter.blur(placeholderBitmap, placeholderBitmap.getWidth(), placeholderBitmap.getHeight(), 0, AppContext.getBlurRadius());
            onBitmapReady(photoBitmap);
        }
        // Runs even when there was no photo or it failed to decode.
        onPermissionCheck();
    }

    public final void beginLoad(int id) {
        if (activity != null) {
            // The id is not used; the same progress view is shown for every load.
            activity.setProgressVisible(true);
        }
    }

    public final void endLoad(int id) {
        if (activity != null) {
            activity.setProgressVisible(false);
        }
    }

    /** Saves both bitmaps as files; the paths come back in the same order (none on a failed save). */
    public final List<String> mergeBitmaps(Bitmap first, Bitmap second) {
        List<String> paths = new ArrayList<>();
        String firstPath = ImageSaver.saveToFile(getHostContext(), first, false);
        String secondPath = ImageSaver.saveToFile(getHostContext(), second, false);
        // The list holds either both paths or none, never only one.
        if (firstPath != null && secondPath != null) {
            paths.add(firstPath);
            paths.add(secondPath);
        }
        return paths;
    }

    public final void navigateBack() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void onResumeCheck() {
    }

    public void onPermissionCheck() {
    }

    public void onAdEvent(int result) {
    }

    public boolean isOverlayPage() {
        // Pages are treated as overlays unless they override this.
        return true;
    }

    public void refreshState() {
    }

    public void onBitmapReady(Bitmap bitmap) {
    }
}
