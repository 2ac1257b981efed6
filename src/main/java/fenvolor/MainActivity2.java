/*
 * Hosts the image picker screen. It takes its picker configuration from the top of the shared
 * TaskStack, registers itself as that task's callback, and shows a PickerFragment in the layout's
 * container. Launcher and Companion push a new PickerTask before starting the activity, and finish
 * removes the last stack entry to balance that push. When the activity is recreated, saveState
 * writes the config fields into the Bundle, and onCreate builds a new config from them and pushes
 * a fresh task. Other code here copies a file into the storage target folder, asks the user for a
 * folder grant under request code 10000, and does conditional ad preloading and event tracking.
 */
package fenvolor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;

import androidx.core.os.BundleKt;

import app.core.base.common.SettingsStore;
import li.protect.strings.runtime.StringDecoder;
import li.app.main.feature.permission.AccountHelper;
import app.core.base.common.ad.AdConfig;
import app.sdk.core.ads.loader.PlacementLoader;
import app.sdk.core.ads.loader.CameraController;
import app.core.base.common.dialogs.ConfirmDialog;
import app.core.base.common.permission.helper.PermissionHelper;
import app.core.base.common.picker.callbacks.HostCallbacksImpl;
import app.core.base.common.picker.delegate.PickerDelegateImpl;
import app.core.base.common.track.Tracker;
import app.base.core.util.storage.FeatureSwitch;
import app.base.core.util.storage.FileUtils;
import app.core.base.common.util.ScreenUtils;
import app.base.core.util.storage.ShownTipStore;
import app.base.core.util.storage.StorageException;
import app.base.core.util.storage.StorageFlags;
import app.core.base.common.util.StoragePaths;
import app.core.base.config.FeatureFlags;
import app.core.base.toast.ToastUtils2;
import app.common.core.base.BaseActivity;
import app.picker.lib.core.host.HostCallbacks;
import app.picker.lib.core.host.PickerDelegate;
import app.picker.lib.core.host.PickerHost;
import app.picker.lib.core.model.FilterPresenter;
import app.picker.lib.core.model.PickerConfig;
import app.picker.lib.core.model.PickerSelection;
import app.picker.lib.core.task.PickerTask;
import app.picker.lib.core.task.TaskStack;
import app.picker.lib.core.ui.PickerFragment;
import app.picker.lib.engine.impl.DefaultCameraEngine;
import app.picker.lib.engine.impl.DefaultImageLoader;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import cn.fenvolor.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import lib.ui.kit.page.options.PageOptions;
import kotlin.jvm.internal.Intrinsics;

import sdk.ads.core.loader.FeedAdLoader;
import sdk.app.context.AppHolder;

/**
 * 相册选择器主 Activity
 */
public final class MainActivity2 extends BaseActivity implements PickerHost, ConfirmDialog.ResultListener {

    /**
     * Created lazily by requestPermission and kept here so onDestroy can detach its listener and
     * drop it.
     */
    public PlacementLoader adPreloader;
    /**
     * The picker fragment created in onCreate. Back presses, and every activity result except
     * request code 10000, are forwarded to it.
     */
    public PickerFragment contentFragment;
    /**
     * Released and cleared in onDestroy when it is non-null.
     */
    public CameraController resourceHolder;

    /**
     * The PickerTask taken from TaskStack.peek in onCreate. This activity is set as its callback
     * until onDestroy clears it.
     */
    public PickerTask task;
    /**
     * Starts true and is set false only on the last line of onCreate, so it is true for the whole
     * of onCreate.
     */
    public boolean isCreating = true;

    /**
     * Backing map for findViewCached, keyed by view id. Only successful lookups are stored, so an
     * id that is not found is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    public final void showStorageDialog() {
        // Dialog type 2 matches the case that onDialogDismiss handles. This activity is the result
        // listener, so dismissing the dialog clears the storage-ready flag.
        ConfirmDialog dialog = ConfirmDialog.newInstance(
                this,
                getString(R.string.aaw),
                getString(R.string.aav),
                2,
                getString(R.string.dy),
                getString(R.string.agz),
                true,
                true
        );
        dialog.setResultListener(this);
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
    }

    public final void showDeniedToast() {
        // Clearing the ready flag makes copyResourcesIfNeeded skip the copy on later creations
        // until something sets the flag again.
        ShownTipStore.getInstance().setReady(false);
        ToastUtils2.show(getApplicationContext(), AppHolder.getContext().getString(R.string.ch), 1);
    }

    @Override
    public void configureStatusBar() {
        // Hides the status bar, gives the status and navigation bars the same color, and fits
        // content to the system windows.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.cm);
        statusBar.statusBarDarkFont(false);
        statusBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        statusBar.navigationBarColor(R.color.cm);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
    }

    /**
     * A constant false, so none of the guarded Log.e calls in this class ever run.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");

    /**
     * Shared launcher; Companion.start opens the picker through it.
     */
    public static final Launcher LAUNCHER = new Launcher();

    public static final Companion Companion = new Companion();

    @Override
    public void initPermissions() {
        PermissionHelper.requestPermissions(this);
    }

    /**
     * Stores the chosen tree URI as the save path, then takes a persistable read and write grant
     * so the app keeps access after a restart. The URI is turned into a string and parsed back
     * before the grant is taken.
     */
    public final void saveSelectedUri(Uri uri) {
        FileUtils.setSavePath(String.valueOf(uri));
        this.getApplicationContext()
                .getContentResolver()
                .takePersistableUriPermission(Uri.parse(String.valueOf(uri)), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ToastUtils2.show(getApplicationContext(), AppHolder.getContext().getString(R.string.ci), 1);
    }

    @Override
    public void onDestroy() {
        if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
        // The callback is cleared before release so the task stops pointing at this destroyed
        // activity.
        if (task != null) task.setCallback(null);
        if (task != null) task.release();

        if (resourceHolder != null) resourceHolder.release();
        resourceHolder = null;

        // The listener is detached before the loader reference is dropped, so a late load result
        // cannot reach this activity.
        if (adPreloader != null) adPreloader.setListener(null);
        adPreloader = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
        // Both onSaveInstanceState overloads write the same picker fields before the framework
        // saves its own state.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle map) {
        saveState(outState);
        super.onSaveInstanceState(outState, map);
    }

    public final void saveState(Bundle outState) {
        // With no task, or a task without a config, nothing is written. The restore branch of
        // onCreate then reads defaults (0, false, null) for every key.
        PickerConfig cfg = task != null ? task.getConfig() : null;
        if (cfg != null) {

            outState.putInt(StringDecoder.decode(""), cfg.getMaxCount());

            outState.putBoolean(StringDecoder.decode(""), cfg.isShowCamera());
            outState.putBoolean(StringDecoder.decode(""), cfg.isShowVideo());
            outState.putBoolean(StringDecoder.decode(""), cfg.isShowGif());
            outState.putBoolean(StringDecoder.decode(""), cfg.isCrop());

            outState.putInt(StringDecoder.decode(""), cfg.getSpanCount());

            outState.putInt(StringDecoder.decode(""), cfg.getSortType());

            outState.putString(StringDecoder.decode(""), cfg.getTitle());

            // The selection and presenter are stored only when non-null, so on restore the
            // instanceof checks in onCreate turn a missing value into null.
            PickerSelection selection = cfg.getSelection();
            if (selection != null) {
                if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
                outState.putParcelable(StringDecoder.decode(""), selection);
            }

            FilterPresenter p = cfg.getPresenter();
            if (p != null) {
                if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
                outState.putParcelable(StringDecoder.decode(""), p);
            }

            PickerSelection sel = cfg.getSelection();
            if (sel != null) {
                outState.putParcelable(StringDecoder.decode(""), sel);
            }
        }
    }

    @Override
    public void finish() {
        if (DEBUG) {
            Log.e(TAG, StringDecoder.decode("") + TaskStack.INSTANCE.tasks().size());
        }
        // Drop the task this screen was opened for
        if (TaskStack.INSTANCE.tasks().size() > 0) {
            TaskStack.INSTANCE.tasks().remove(TaskStack.INSTANCE.tasks().size() - 1);
        }
        if (DEBUG) {
            Log.e(TAG, StringDecoder.decode("") + TaskStack.INSTANCE.tasks().size());
        }
        super.finish();
        // Called after super.finish so that the close runs with no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 is the folder request started by onSettingsAction with action 2.
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK) {
                // A missing intent gives a null URI. The null check on the next line then always
                // sends it to showDeniedToast. When StorageFlags.ENABLED is false, a successful
                // result is ignored.
                Uri treePermission = data != null ? data.getData() : null;
                if (StorageFlags.ENABLED) {
                    if (FileUtils.isRootTreeUri(treePermission) && treePermission != null) {
                        saveSelectedUri(treePermission);
                    } else {
                        showDeniedToast();
                    }
                }
            } else {
                showDeniedToast();
            }
        } else {
            // All other codes go to the fragment. This includes 2000 from openFilterActivity.
            PickerFragment fragment = contentFragment;
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        PickerFragment fragment = contentFragment;
        // Only an attached fragment gets the back press through handleBack. Otherwise the default
        // back behavior runs.
        Boolean isAdded = fragment != null && fragment.isAdded();
        if (Intrinsics.areEqual(isAdded, Boolean.TRUE)) {
            if (contentFragment != null) contentFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
        if (FeatureSwitch.isEnabled()) {
            ImmersionBar.setTitleBar(this, findViewCached(com.filter.camera.lite.R.id.statusBar));
        }
        // Restore path: builds a config from the fields written by saveState and pushes it as a
        // new task. A key that was never saved reads as 0, false or null; for example, a state
        // saved with no task gives maxCount 0 and spanCount 0.
        if (savedInstanceState != null) {
            int maxCount = savedInstanceState.getInt(StringDecoder.decode(""));
            boolean showCamera = savedInstanceState.getBoolean(StringDecoder.decode(""));
            boolean showVideo = savedInstanceState.getBoolean(StringDecoder.decode(""));
            boolean showGif = savedInstanceState.getBoolean(StringDecoder.decode(""));
            boolean isCrop = savedInstanceState.getBoolean(StringDecoder.decode(""));
            int spanCount = savedInstanceState.getInt(StringDecoder.decode(""));
            int sortType = savedInstanceState.getInt(StringDecoder.decode(""));
            String title = savedInstanceState.getString(StringDecoder.decode(""));
            Parcelable parcelable = savedInstanceState.getParcelable(StringDecoder.decode(""));
            PickerSelection selectedIds = parcelable instanceof PickerSelection ? (PickerSelection) parcelable : null;
            Parcelable parcelable2 = savedInstanceState.getParcelable(StringDecoder.decode(""));
            FilterPresenter presenter = parcelable2 instanceof FilterPresenter ? (FilterPresenter) parcelable2 : null;

            PickerConfig.Builder builder = new PickerConfig.Builder();
            builder.setSpanCount(spanCount);
            builder.setMaxCount(maxCount);
            builder.setShowCamera(showCamera);
            builder.setTitle(title);
            builder.setShowVideo(showVideo);
            builder.setSortType(sortType);
            builder.setCrop(isCrop);
            builder.setShowGif(showGif);
            builder.setSelection(selectedIds);
            builder.setPresenter(presenter);

            builder.setTitle(StringDecoder.decode(""));
            // The image loader and camera engine are not saved in the Bundle, so new default
            // instances are attached on every rebuild.
            builder.setImageLoader(new DefaultImageLoader());
            builder.setCameraEngine(new DefaultCameraEngine());

            PickerConfig config = builder.build();
            // The task is pushed first, and the field is then filled from TaskStack.peek.
            TaskStack.INSTANCE.tasks().add(new PickerTask(config));
            task = TaskStack.INSTANCE.peek();
            if (task != null) task.setCallback(this);
        } else {
            // Fresh start: an intent with one specific action gets a default config of span 1 and
            // max -2 pushed for it. Any other intent takes whatever task is already on the stack,
            // such as the one Launcher pushed.
            Intent intent = getIntent();
            String action = intent != null ? intent.getAction() : null;
            if (Intrinsics.areEqual(action, StringDecoder.decode(""))) {
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setSpanCount(1);
                builder.setMaxCount(-2);

                builder.setTitle(StringDecoder.decode(""));
                builder.setImageLoader(new DefaultImageLoader());
                builder.setCameraEngine(new DefaultCameraEngine());
                PickerConfig config = builder.build();
                TaskStack.INSTANCE.tasks().add(new PickerTask(config));
                task = TaskStack.INSTANCE.peek();
                if (task != null) task.setCallback(this);
            } else {
                task = TaskStack.INSTANCE.peek();
                if (task != null) task.setCallback(this);
            }
            // Fallback for an empty stack: the same default config is pushed, so a task still
            // exists when no launcher pushed one.
            if (task == null) {
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setSpanCount(1);
                builder.setMaxCount(-2);
                builder.setTitle(StringDecoder.decode(""));
                builder.setImageLoader(new DefaultImageLoader());
                builder.setCameraEngine(new DefaultCameraEngine());
                PickerConfig config = builder.build();
                TaskStack.INSTANCE.tasks().add(new PickerTask(config));
                task = TaskStack.INSTANCE.peek();
                if (task != null) task.setCallback(this);
            }
        }
        // An existing fragment instance is reused. The fragment is tagged with its class name, and
        // commitAllowingStateLoss lets the commit go ahead even if state has already been saved.
        PickerFragment fragment = contentFragment;
        if (fragment == null) {
            fragment = PickerFragment.FACTORY.create();
            contentFragment = fragment;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.a8o, fragment, PickerFragment.class.getSimpleName())
                .commitAllowingStateLoss();

        copyResourcesIfNeeded();

        // Ads load only when the feature flag requires it, the user is not logged in, and the top
        // task's title differs from one fixed string. The feed ad also needs the title to equal a
        // second fixed string.
        if (FeatureFlags.isRequired()) {
            if (!AccountHelper.checkLogin()) {
                PickerTask t = TaskStack.INSTANCE.peek();
                PickerConfig cfg = t != null ? t.getConfig() : null;
                if (cfg != null && !Intrinsics.areEqual(cfg.getTitle(), StringDecoder.decode(""))) {
                    String splashUnitId = AdConfig.SPLASH.getUnitId();
                    // checkNotNull throws NullPointerException when the splash config has no unit
                    // id, which would end onCreate before isCreating is reset.
                    Intrinsics.checkNotNull(splashUnitId);
                    FeedAdLoader.INSTANCE.load(
                            splashUnitId,
                            AdConfig.SPLASH.getAdSizeCode() + StringDecoder.decode(""), null, new SplashAdListener()
                    );

                    if (Intrinsics.areEqual(cfg.getTitle(), StringDecoder.decode(""))) {
                        String feedUnitId = AdConfig.FEED.getUnitId();
                        Intrinsics.checkNotNull(feedUnitId);
                        String feedKey = AdConfig.FEED.getFeedKey();
                        String fallbackUnitId = AdConfig.FEED.getUnitId();
                        Intrinsics.checkNotNull(fallbackUnitId);
                        // Mask 96 leaves the last two arguments at their defaults
                        FeedAdLoader.loadWithDefaults(
                                FeedAdLoader.INSTANCE,
                                feedUnitId,
                                feedKey,
                                fallbackUnitId,
                                AdConfig.FEED.getAdSizeCode() + StringDecoder.decode(""),
                                AdConfig.FEED.isEnabled(),
                                null,
                                null,
                                96,
                                null
                        );
                    }
                }
            }
        }
        isCreating = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first-run flag is cleared before the permission request, so the request happens once
        // per install, and only when FeatureFlags.isEnabled is also true.
        if (SettingsStore.INSTANCE.isFirstRun()) {
            SettingsStore.INSTANCE.setFirstRun(false);
            if (FeatureFlags.isEnabled()) {
                requestPermission();
            }
        }
        // Tracking runs only when agreement is exactly TRUE; a null value counts as not agreed.
        if (Intrinsics.areEqual(SettingsStore.INSTANCE.getAgreed(), Boolean.TRUE)) {
            // Mask 4094 leaves every argument after the event name at its default
            Tracker.track(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
        }
    }

    /**
     * Copies a file from the source folder to the target folder, only when the target path is
     * non-empty, the ready flag is set and storage is enabled. A missing source file is first
     * created empty. A StorageException opens the storage dialog; any other exception is only
     * printed.
     */
    public final void copyResourcesIfNeeded() {
        CharSequence targetPath = StoragePaths.targetDir;
        boolean isEmpty = targetPath == null || targetPath.length() == 0;
        if (!isEmpty) {
            if (ShownTipStore.getInstance().isReady() && StorageFlags.ENABLED) {
                try {
                    File sdTabDir = new File(StoragePaths.sourceDir, StringDecoder.decode(""));
                    if (!sdTabDir.exists()) {
                        sdTabDir.createNewFile();
                    }

                    File sdDataDir = new File(StoragePaths.targetDir, StringDecoder.decode(""));

                    String sourcePath = sdTabDir.getAbsolutePath();
                    String targetSdPath = sdDataDir.getAbsolutePath();

                    FileUtils.copy(this, sourcePath, targetSdPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof StorageException) {
                        showStorageDialog();
                    }
                }
            }
        }

    }

    /**
     * Reuses the stored loader or creates one and keeps it in the field, so onDestroy can later
     * detach its listener, then runs the frequency-cap check for this activity with the value 110.
     */
    public final void requestPermission() {
        PlacementLoader adPreloader = this.adPreloader;
        if (adPreloader == null) adPreloader = new PlacementLoader();
        this.adPreloader = adPreloader;
        if (adPreloader != null) {
            adPreloader.checkFrequencyCap(StringDecoder.decode(""), this, 110, false);
        }
    }

    /**
     * Returns the cached view, or looks the id up and caches the result when it is found. Returns
     * null when the id is absent from the layout.
     */
    public View findViewCached(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            View found = findViewById(viewId);
            if (found != null) {
                viewCache.put(viewId, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public PickerDelegate createDelegate() {
        return new PickerDelegateImpl();
    }

    @Override
    public HostCallbacks createCallbacks() {
        return new HostCallbacksImpl();
    }

    @Override
    public void openFilterActivity() {
        // Builds the four extras for the filter screen: two boolean flags set true, one integer 20
        // and one string.
        Bundle bundle = BundleKt.bundleOf(
                new Pair<String, Boolean>(StringDecoder.decode(""), true),
                new Pair<String, Boolean>(StringDecoder.decode(""), true),
                new Pair<String, Integer>(StringDecoder.decode(""), 20),
                new Pair<String, String>(StringDecoder.decode(""), StringDecoder.decode(""))
        );

        Intent intent = new Intent(this, TargetActivityC.class);
        intent.putExtras(bundle);
        // Request code 2000 does not match the storage code, so its result is forwarded to
        // contentFragment.
        startActivityForResult(intent, 2000);
    }

    @Override
    public int getOrientation() {
        return ScreenUtils.defaultOrientation();
    }

    @Override
    public void onSettingsAction(int action) {
        // Only action 2 does anything. It starts the folder request whose result onActivityResult
        // handles under code 10000. If no activity can handle the intent, the exception is caught
        // and printed.
        switch (action) {
            case 2:
                if (StorageFlags.ENABLED) {
                    try {
                        Intent intent = new Intent(StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), true);
                        startActivityForResult(intent, 10000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int type) {
        // Type 2 is the storage dialog. Dismissing it clears the ready flag, so
        // copyResourcesIfNeeded will not try the copy again.
        switch (type) {
            case 2:
                ShownTipStore.getInstance().setReady(false);
                break;
            default:
                break;
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Pushes the task before starting, so onCreate finds it through peek. The request code is
         * the max count, except that -1 becomes 3000; for example, maxCount 9 starts with code 9.
         */
        public final void launch(Activity activity, PickerConfig request) {
            Intent intent = new Intent(activity, MainActivity2.class);
            int code1 = request.getMaxCount();
            if (request.getMaxCount() == -1) {
                code1 = 3000;
            }
            TaskStack.INSTANCE.tasks().add(new PickerTask(request));
            activity.startActivityForResult(intent, code1);
        }

        public final Intent createIntent(Context context, PickerConfig request) {
            // The task is pushed when the intent is created, even if the caller never starts it.
            TaskStack.INSTANCE.tasks().add(new PickerTask(request));
            return new Intent(context, MainActivity2.class);
        }

    }

    /** Opens the picker page for a feature page's options: its title and source. */
    public static final class Companion {
        public final void start(Activity activity, PageOptions options) {
            PickerConfig.Builder builder = new PickerConfig.Builder();
            // A missing options.title gives a null title. The options' source becomes the picker
            // directory.
            builder.setTitle(options.title != null ? options.title.text : null);
            builder.setDirectory(options.source);
            LAUNCHER.launch(activity, builder.build());
        }
    }
}
