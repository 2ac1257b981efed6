/*
 * Takes an image described by Intent extras, prepares it, requests a content item for it over the
 * network, and opens that item once it is ready. loadFromIntent picks one of two paths. A value in
 * imagePath is checked with GlideLoadCoroutine. An imageKey with a positive imageSource is loaded
 * from ImageCache, filtered on a Bolts background thread and saved by SaveAndFinishCoroutine. When
 * their checks pass, both paths go on to requestContent, which gets a token from ResourceViewModel
 * and polls with KeyFetchCoroutine for up to 60 seconds. All coroutines run in coroutineScope,
 * which is cancelled in onDestroy and replaced when the loading dialog's callback runs or a new
 * intent arrives.
 */
package fenvolor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import base.app.core.AppHolder;
import pendingText.core.util.network.NetworkUtils;
import org.greenrobot.eventbus.Subscribe;

import bolts.Task;

import cn.fenvolor.R;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.login.sdk.LoginState;
import app.login.sdk.listener.LoginListener;
import common.app.core.base.BaseActivity;
import common.app.core.config.FeatureFlags;
import common.app.core.config.UserSession;
import li.protect.strings.runtime.StringDecoder;
import common.app.core.module.ThemeConfig;
import li.app.main.feature.permission.AccountHelper;
import common.app.core.module.analytics.AnalyticsLogger;
import common.app.core.module.main.IntentExtras;
import common.app.core.module.main.ItemLoader;
import common.app.core.module.main.OrderItem;
import common.app.core.module.main.PageItem;
import common.app.core.module.main.ResourceViewModel;
import common.app.core.module.main.TokenResult;
import common.app.core.module.main.dialog.ConfirmDialog;
import common.app.core.module.main.dialog.ConfirmDialogFragment;
import common.app.core.module.main.dialog.LoadingDialog;
import common.app.core.module.main.dialog.VoucherDialog;
import common.app.core.module.main.fragment.BaseContentFragment;
import common.app.core.module.main.fragment.ContentFragment;
import common.app.core.module.navigation.PageRouter;
import common.app.core.module.network.ApiException;
import app.photo.editor.core.config.RemoteConfig;
import app.base.core.util.storage.EventHelper;
import common.app.core.module.util.FileResolver;
import common.app.core.module.widget.BaseDialogFragment;
import common.app.core.toast.ToastUtils;
import common.app.core.ui.util.BitmapUtil;
import common.app.core.ui.util.DialogManager;
import common.camera.core.cache.ImageCache;
import common.camera.core.media.image.decode.CachedImage;
import common.camera.core.media.image.decode.FrameDecoder;
import common.config.core.remote.toggle.RemoteToggles;
import common.filter.core.gpu.engine.filters.FilterRepository;
import common.filter.core.gpu.engine.filters.PresetFilter;
import common.filter.core.gpu.engine.filters.base.GlFilter;
import common.filter.core.gpu.engine.render.FilterRenderer;
import common.filter.core.gpu.engine.render.OffscreenBuffer;
import common.statusbar.core.SystemBarStyler;

import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;

import org.greenrobot.eventbus.ThreadMode;

import tasks.BoltsContinuation;

public final class ImportActivity extends BaseActivity implements
        EventHelper.ReadyListener,
        LoginListener {

    /**
     * Process-wide value exposed through Companion.getLastPath and setLastPath; nothing else in
     * this class reads it.
     */
    public static String lastPath = "";
    /**
     * Static flag: if it is still false in onDestroy, an event is logged, and onDestroy then
     * resets it, so a set made through Companion.setAnalyticsSent covers one activity lifetime.
     */
    public static boolean analyticsSent;
    public static final Companion Companion = new Companion(null);

    /**
     * Confirm dialog currently shown by showConfirmDialog, or null; dismissConfirmDialog and
     * onDestroy dismiss it and clear the field.
     */
    public ConfirmDialog pendingDialog;
    /**
     * Wall-clock milliseconds taken just before the token request; success, timeout and error
     * analytics all report the time elapsed since then.
     */
    public long startTime;
    public ContentFragment contentFragment;
    public LoadingDialog loadingDialog;
    /**
     * Set true once a content item has been opened; onLogin skips its request while it is set, and
     * onResume clears it.
     */
    public boolean dataLoaded;
    /**
     * The four image fields below are read from the intent by loadFromIntent when it is not
     * reloading. imageKey and imageSource drive the ImageCache path and imagePath drives the Glide
     * path; -1 in imageSource means no source was given.
     */
    public String imageKey = "";
    public int imageSource = -1;
    public String imagePath = "";
    public String intentKey = "";
    /**
     * Scope for every launch in this class; after cancellation it is replaced with a new
     * MainScope, because a cancelled scope starts no new coroutines.
     */
    public CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
    /**
     * Request code compared in onActivityResult; the constructor sets it to 1.
     */
    public final int requestCode;

    public ImportActivity() {
        requestCode = 1;
    }

    public static final void setAnalyticsSentValue(boolean sent) {
        analyticsSent = sent;
    }

    /**
     * Static bridges such as this one let the callback classes and coroutines in this package call
     * the activity's members.
     */
    public static final boolean canImportFor(ImportActivity activity) {
        return activity.canImport();
    }

    public static final void dismissLoadingDialogFor(ImportActivity activity) {
        activity.dismissLoadingDialog();
    }

    public static final String getLastPathValue() {
        return lastPath;
    }

    public static final void setLastPathValue(String path) {
        lastPath = path;
    }

    public static final void setDataLoaded(ImportActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
    }

    /**
     * Bit 0 of mask means the caller left reload out, so it becomes false; with mask 1 and reload
     * true, loading still runs with false.
     */
    public static void loadFromIntent$default(ImportActivity activity, boolean reload, int mask, Object marker) {
        activity.loadFromIntent((mask & 1) != 0 ? false : reload);
    }

    public static final void showVoucherPromptFor(ImportActivity activity) {
        activity.showVoucherPrompt();
    }

    public static final void showLoginPromptForActivity(ImportActivity activity) {
        showLoginPrompt(activity);
    }

    /**
     * Click handler set by updateUpgradeButton: logs an event, then opens the page router with the
     * application context.
     */
    public static final void onUpgradeClick(View view) {
        AnalyticsLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, 131070, null);
        PageRouter.open(AppHolder.getContext());
    }

    public static final void requestContentFor(ImportActivity activity, boolean reload, Function1 onSuccess,
            Function0 onFailure) {
        activity.requestContent(reload, onSuccess, onFailure);
    }

    public static final void dismissConfirmDialogFor(ImportActivity activity) {
        activity.dismissConfirmDialog();
    }

    public static final ContentFragment getContentFragment(ImportActivity activity) {
        return activity.contentFragment;
    }

    public static final CoroutineScope getCoroutineScope(ImportActivity activity) {
        return activity.coroutineScope;
    }

    public static final void showLoadingDialogFor(ImportActivity activity, String title, int count, double amount) {
        activity.showLoadingDialog(title, count, amount);
    }

    public static final void showLoginPrompt(ImportActivity activity) {
        AccountHelper.startPage$default(activity, StringDecoder.decode(""), 0, null, 0.0F, null,
                null, 108, null);
    }

    public static final void showConfirmDialogFor(ImportActivity activity) {
        activity.showConfirmDialog();
    }

    /**
     * Runs on a Bolts background thread and blocks on the ImageCache future for imageKey. If the
     * cached entry has a usable FrameDecoder, its frame is decoded and then its filter and overlay
     * filter are applied in that order. Without a usable decoder, the raw bytes are decoded at
     * screen size, and with no bytes the result is null.
     */
    public static final Bitmap loadBitmap(ImportActivity activity) throws InterruptedException, ExecutionException {
        CachedImage cachedImage = (CachedImage) ImageCache.getInstance().fetch(activity.imageKey).get();
        byte[] bytes = cachedImage.getBytes();
        FrameDecoder decoder = cachedImage.getDecoder();
        Bitmap bitmap;
        if (decoder != null && decoder.isAvailable()) {
            bitmap = decoder.decode(bytes);
            if (decoder.getFilter() != null) {
                bitmap = activity.applyFilter(decoder.getFilter(), bitmap);
            }
            if (decoder.getOverlayFilter() != null && bitmap != null) {
                bitmap = activity.applyFilter(decoder.getOverlayFilter(), bitmap);
            }
        } else if (bytes != null) {
            // Decodes to at most the real screen size from getScreenSize.
            Point point = activity.getScreenSize();
            bitmap = BitmapUtil.decode(bytes, point.x, point.y, true);
        } else {
            bitmap = null;
        }
        // A final preset pass follows, chosen by imageSource. For example, a source id with a
        // matching preset gets one more filter run. If imageSource equals the default filter's id,
        // or no preset is found, the bitmap is returned as it is.
        PresetFilter filter = FilterRepository.Companion.findFilter(activity, activity.imageSource);
        return activity.imageSource != FilterRepository.Companion.getDefaultFilter().id && bitmap != null
                && filter != null ? activity.applyFilter(filter, bitmap) : bitmap;
    }

    public static final void showToastFor(ImportActivity activity, CharSequence text) {
        activity.showToast(text);
    }

    public static final void setImagePath(ImportActivity activity, String path) {
        activity.imagePath = path;
    }

    public static final String getImagePath(ImportActivity activity) {
        return activity.imagePath;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void dismissConfirmDialog() {
        DialogManager.dismiss(pendingDialog);
        pendingDialog = null;
    }

    public final void showToast(CharSequence text) {
        ToastUtils.show(AppHolder.getContext(), text, 0, 17, 0, 0);
    }

    /**
     * Draws the bitmap through the filter into an offscreen GL buffer of the same size and reads
     * the result back. Filter, renderer and buffer are then destroyed, so a filter passed here
     * cannot be used again. On OutOfMemoryError the input bitmap is returned unchanged.
     */
    public final Bitmap applyFilter(GlFilter filter, Bitmap bitmap) {
        try {
            FilterRenderer renderer = new FilterRenderer(filter);
            OffscreenBuffer buffer = new OffscreenBuffer(bitmap.getWidth(), bitmap.getHeight());
            buffer.setRenderer(renderer);
            renderer.setImageBitmap(bitmap, false);
            Bitmap filtered = buffer.getBitmap();
            filter.destroy();
            renderer.release();
            buffer.destroy();
            bitmap = filtered;
        } catch (OutOfMemoryError e) {
        }
        return bitmap;
    }

    /**
     * When the view model asks for the guide, the voucher prompt waits until the guide is
     * confirmed; otherwise it opens straight away.
     */
    public final void showGuideDialog() {
        if (ResourceViewModel.Companion.getInstance().shouldShowGuide()) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.newInstance();
            dialog.setOnConfirm(new Function0() {
                public void run() {
                    ImportActivity.showVoucherPromptFor(ImportActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            });
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
        } else {
            showVoucherPrompt();
        }
    }

    /**
     * Loads the bitmap off the main thread, then on the UI thread launches SaveAndFinishCoroutine,
     * which checks and saves the bitmap before calling onDone. A null bitmap ends the chain here,
     * and onDone is not called.
     */
    public final void prepareImage(final Function0<Unit> onDone) {
        Task.callInBackground(() -> loadBitmap(this)).continueWith(new BoltsContinuation() {
            @Override
            public final Void then(Task<Bitmap> task) {
                Bitmap result = task.getResult();
                if (result == null) {
                    return null;
                }
                /*
                 * 将图片转化成字节流保存到手机并返回路径
                 */
                BuildersKt.launch(ImportActivity.getCoroutineScope(ImportActivity.this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new SaveAndFinishCoroutine(ImportActivity.this, onDone, result, null));
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void finish() {
        super.finish();
        // Swaps the default exit animation for a slide out to the right.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    /**
     * The upgrade button shows only for non-VIP users when the feature flag, both remote toggles
     * and the remote upgrade switch are all on. In that case it gets a click listener and an
     * impression is logged. Visibility 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void updateUpgradeButton() {
        View view = findViewById(R.id.b54);
        boolean vip = AccountHelper.isVip();
        int visibility = 0;
        if (!vip && FeatureFlags.isEnabled() && RemoteToggles.Companion.isSlotOne()
                && RemoteToggles.Companion.isFlagEight() && RemoteConfig.isUpgradeEnabled()) {
            view.setOnClickListener(ImportActivity::onUpgradeClick);
            AnalyticsLogger.logAction(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null,
                    null, null, 4094, null);
        } else {
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    /**
     * When offline, checkNetwork shows a toast and the method returns without calling either
     * callback. Otherwise it launches a coroutine in coroutineScope. The reload argument is not
     * read in this method.
     */
    public final void requestContent(boolean reload, Function1<? super PageItem, Unit> onSuccess,
            Function0<Unit> onFailure) {
        if (!checkNetwork()) {
            return;
        }
        // label holds the resume point: 0 on the first run, 1 after requestToken and 2 after the
        // timed poll.
        final class RequestContentCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                // Break targets: polled goes on to read the poll result, failure goes to the
                // ApiException handling, and finish goes to the normal end.
                finish: {
                    ApiException error;
                    failure: {
                        Object pollResult;
                        polled: {
                            Object tokenResult;
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    try {
                                        // keeps the catch of the checked ApiException legal
                                        if (false) {
                                            throw (ApiException) null;
                                        }
                                        ResultKt.throwOnFailure(result);
                                        pollResult = result;
                                        break polled;
                                    } catch (ApiException e) {
                                        error = e;
                                        break failure;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    ResultKt.throwOnFailure(result);
                                    tokenResult = result;
                                } catch (ApiException e) {
                                    error = e;
                                    break failure;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                List<String> options = ResourceViewModel.Companion.getInstance().getOptions();
                                int selectedIndex = ResourceViewModel.Companion.getInstance().getSelectedIndex();
                                // An index past the end of options, such as index 3 with three
                                // options, ends the request with a toast and neither callback.
                                if (selectedIndex > options.size() - 1) {
                                    ImportActivity.dismissLoadingDialogFor(ImportActivity.this);
                                    ImportActivity.showToastFor(ImportActivity.this, StringDecoder.decode(""));
                                    return Unit.INSTANCE;
                                }
                                OrderItem item = ResourceViewModel.Companion.getInstance().getCurrentItem();
                                // With no current item, the loading dialog closes and the request
                                // ends quietly, again with no callback.
                                if (item == null) {
                                    ImportActivity.dismissLoadingDialogFor(ImportActivity.this);
                                    return Unit.INSTANCE;
                                }
                                ImportActivity.showLoadingDialogFor(ImportActivity.this, item.getTitle(), item.getCount(),
                                        item.getAmount());
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    // Set just before the network call, so elapsed times in
                                    // analytics cover both the token request and the polling.
                                    ImportActivity.this.setStartTime(System.currentTimeMillis());
                                    ResourceViewModel viewModel = ResourceViewModel.Companion.getInstance();
                                    // A null entry maps to an empty option string.
                                    String option = CollectionsKt.getOrNull(options, selectedIndex);
                                    String optionValue = option == null ? "" : option;
                                    String itemId = String.valueOf(item.getId());
                                    // The label is set before the call, so a suspended
                                    // requestToken resumes in the state-1 branch with the token as
                                    // result.
                                    label = 1;
                                    tokenResult = viewModel.requestToken(optionValue, itemId, this);
                                    if (tokenResult == suspended) {
                                        return suspended;
                                    }
                                } catch (ApiException e) {
                                    error = e;
                                    break failure;
                                }
                            }
                            try {
                                if (false) {
                                    throw (ApiException) null;
                                }
                                TokenResult token = (TokenResult) tokenResult;
                                // A missing token or an empty one counts as failure, and no
                                // polling starts.
                                if (token == null || token.getToken().length() == 0) {
                                    onFailure.invoke();
                                    return Unit.INSTANCE;
                                }
                                String tokenValue = token.getToken();
                                KeyFetchCoroutine poll = new KeyFetchCoroutine(tokenValue, ImportActivity.this, onSuccess,
                                        onFailure, null);
                                label = 2;
                                // Polling is cut off after 60000 ms; withTimeoutOrNull then yields
                                // null, which is handled just below.
                                pollResult = TimeoutKt.withTimeoutOrNull(60000L, poll, this);
                                if (pollResult == suspended) {
                                    return suspended;
                                }
                            } catch (ApiException e) {
                                error = e;
                                break failure;
                            }
                        }
                        try {
                            if (false) {
                                throw (ApiException) null;
                            }
                            // Only a null result, the timeout, is handled here, with onFailure and
                            // a log of the elapsed time. A non-null string means polling ended on
                            // its own, and the callbacks are left to KeyFetchCoroutine.
                            if ((String) pollResult == null) {
                                onFailure.invoke();
                                long elapsed = System.currentTimeMillis() - ImportActivity.this.getStartTime();
                                AnalyticsLogger.logAction(StringDecoder.decode(""), null,
                                        StringDecoder.decode(""), null, null, null,
                                        Boxing.boxLong(elapsed), null, null, null, null,
                                        StringDecoder.decode(""), 1978, null);
                            }
                            break finish;
                        } catch (ApiException e) {
                            error = e;
                        }
                    }
                    // Every ApiException from requestToken or polling ends here. The elapsed time
                    // and error code are logged, codes 601 and 40012 also log the user out, and
                    // onFailure runs.
                    long elapsed = System.currentTimeMillis() - ImportActivity.this.getStartTime();
                    String code = String.valueOf(error.getCode());
                    AnalyticsLogger.logAction(StringDecoder.decode(""), null, StringDecoder.decode(""), null,
                            null, null, Boxing.boxLong(elapsed), null, null, null, null, code, 1978, null);
                    if (error.getCode() == 601 || error.getCode() == 40012) {
                        UserSession.Companion.logout(AppHolder.getApp());
                    }
                    onFailure.invoke();
                }
                return Unit.INSTANCE;
            }

            public RequestContentCoroutine(Continuation<? super RequestContentCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RequestContentCoroutine((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((RequestContentCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own main
        // dispatcher from MainScope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestContentCoroutine(null));
    }

    /**
     * From API 17, getRealSize reports the full display including system bars; older versions fall
     * back to getSize, which leaves them out.
     */
    public final Point getScreenSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        return point;
    }

    /**
     * The voucher dialog is marked as shown right after it opens, so the view model's next check
     * can refuse it.
     */
    public final void showVoucherPrompt() {
        if (ResourceViewModel.Companion.getInstance().shouldShowVoucherPrompt()) {
            VoucherDialog.Companion.newInstance()
                    .show(getSupportFragmentManager(), StringDecoder.decode(""));
            ResourceViewModel.Companion.getInstance().markVoucherPromptShown();
        }
    }

    /**
     * Replaces the loading dialog with a confirm dialog built from two string resources.
     * Confirming dismisses it and logs an event that depends on VIP status, and LogDismissAction
     * is passed as the dialog's second callback. Storing the dialog in pendingDialog lets
     * dismissConfirmDialog and onDestroy close it. The content fragment's onResume is then called
     * directly.
     */
    public final void showConfirmDialog() {
        dismissLoadingDialog();
        String title = getApplicationContext().getString(R.string.uv);
        String message = getApplicationContext().getString(R.string.uu);
        final class ConfirmAction extends Lambda implements Function0 {
            public final void run() {
                ImportActivity.dismissConfirmDialogFor(ImportActivity.this);
                AnalyticsLogger.logEvent(StringDecoder.decode(""),
                        StringDecoder.decode(AccountHelper.isVip() ? "" : ""),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        131068, null);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public ConfirmAction() {
                super(0);
            }
        }
        DialogManager.show(pendingDialog = new ConfirmDialog(this, title, message, new ConfirmAction(),
                LogDismissAction.INSTANCE));
        BaseContentFragment fragment = contentFragment;
        if (fragment != null) {
            fragment.onResume();
        }
    }

    /**
     * A close-type page request finishes the activity at once and posts event 9 with value 1
     * instead of building the UI. Otherwise an existing ContentFragment under its class tag is
     * reused, for example after recreation, or a new one is made. It gets the page type as an
     * argument, is placed into the container, and the guide or voucher prompt follows.
     */
    public final void setupFragment() {
        int pageType = getIntent().getIntExtra(IntentExtras.getTypeKey(), 0);
        if (IntentExtras.getCloseType() == pageType) {
            finish();
            EventHelper.post(new EventHelper.Message2<>(9, Integer.valueOf(1)));
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ContentFragment.class.getSimpleName());
        contentFragment = fragment == null ? new ContentFragment() : (ContentFragment) fragment;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), pageType);
        Fragment current = contentFragment;
        if (current != null) {
            current.setArguments(bundle);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ContentFragment target = contentFragment;
        transaction.replace(R.id.a3i, target, ContentFragment.class.getSimpleName()).commit();
        showGuideDialog();
    }

    /**
     * VIP users may always import. Others need toggle slot one on, a positive free quota from
     * remote config, and a stored use count below that quota. For example, quota 3 with count 2
     * allows import and count 3 refuses; a quota of 0 always refuses non-VIP users.
     */
    public final boolean canImport() {
        int usedCount = CommonSharedPrefs.getInt(StringDecoder.decode(""), getApplicationContext(),
                StringDecoder.decode(""), 0);
        int freeQuota = RemoteConfig.getFreeQuota();
        return AccountHelper.isVip()
                || RemoteToggles.Companion.isSlotOne() && freeQuota > 0 && usedCount < freeQuota;
    }

    /**
     * After a successful login, starts a content request unless an item was already opened since
     * the last onResume. Success opens the item; failure shows the confirm dialog.
     */
    @Override
    public void onLogin(LoginState state) {
        if (state.isLoggedIn()) {
            if (dataLoaded) {
                return;
            }
            final class OnContentLoaded extends Lambda implements Function1 {
                public final void onResult(PageItem item) {
                    ImportActivity.dismissLoadingDialogFor(ImportActivity.this);
                    ItemLoader.open(ImportActivity.this, item);
                    ImportActivity.setDataLoaded(ImportActivity.this, true);
                }

                @Override
                public Object invoke(Object item) {
                    onResult((PageItem) item);
                    return Unit.INSTANCE;
                }

                public OnContentLoaded() {
                    super(1);
                }
            }
            final class OnContentFailed extends Lambda implements Function0 {
                public final void run() {
                    ImportActivity.showConfirmDialogFor(ImportActivity.this);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public OnContentFailed() {
                    super(0);
                }
            }
            requestContent(true, new OnContentLoaded(), new OnContentFailed());
        }
    }

    /**
     * reload true keeps the image fields already held, for a rerun after an activity result or an
     * event; false rereads them from the intent. Loading goes on only when the intent key equals
     * one of two expected values. A non-empty imagePath takes the Glide path; otherwise a
     * non-empty imageKey with a positive imageSource takes the cache path; in any other case
     * nothing happens.
     */
    public final void loadFromIntent(boolean reload) {
        String key = "";
        if (!reload) {
            String extraKey = getIntent().getStringExtra(StringDecoder.decode(""));
            imageKey = extraKey == null ? "" : extraKey;
            imageSource = getIntent().getIntExtra(StringDecoder.decode(""), -1);
            String extraPath = getIntent().getStringExtra(StringDecoder.decode(""));
            imagePath = extraPath == null ? "" : extraPath;
        }
        String extraIntentKey = getIntent().getStringExtra(StringDecoder.decode(""));
        if (extraIntentKey != null) {
            key = extraIntentKey;
        }
        intentKey = key;
        // key and intentKey hold the same value here, so this tests it against two decoded
        // constants.
        if (Intrinsics.areEqual(key, StringDecoder.decode(""))
                || Intrinsics.areEqual(intentKey, StringDecoder.decode(""))) {
            if (imagePath.length() > 0) {
                final class LoadIntentCoroutine extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object result) {
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        int state = label;
                        if (state != 0) {
                            if (state != 1) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            // The Glide load blocks, so it runs on the IO dispatcher while this
                            // coroutine suspends on the main thread.
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            GlideLoadCoroutine check = new GlideLoadCoroutine(ImportActivity.this, null);
                            label = 1;
                            result = BuildersKt.withContext(dispatcher, check, this);
                            if (result == suspended) {
                                return suspended;
                            }
                        }
                        // An image that cannot be loaded or fails the format check stops the flow
                        // here with the confirm dialog.
                        if (!(Boolean) result) {
                            ImportActivity.showConfirmDialogFor(ImportActivity.this);
                            return Unit.INSTANCE;
                        }
                        Uri uri = Uri.parse(ImportActivity.getImagePath(ImportActivity.this));
                        // For a URI whose scheme matches the decoded constant, imagePath is
                        // replaced with the file path that FileResolver returns.
                        if (Intrinsics.areEqual(StringDecoder.decode(""), uri.getScheme())) {
                            ImportActivity activity = ImportActivity.this;
                            ImportActivity.setImagePath(activity, FileResolver.getPath(activity.getApplicationContext(), uri));
                        }
                        ResourceViewModel.Companion.getInstance().getOptions();
                        ResourceViewModel.Companion.getInstance().setImagePath(ImportActivity.getImagePath(ImportActivity.this));
                        BaseContentFragment fragment = ImportActivity.getContentFragment(ImportActivity.this);
                        if (fragment != null) {
                            fragment.refresh();
                        }
                        // A first load is gated by canImport, and refused users get the login
                        // prompt; a reload skips the gate.
                        if (!reload && !ImportActivity.canImportFor(ImportActivity.this)) {
                            ImportActivity.showLoginPromptForActivity(ImportActivity.this);
                            return Unit.INSTANCE;
                        }
                        ImportActivity activity = ImportActivity.this;
                        ImportActivity.requestContentFor(activity, reload, new OnSubscriptionSuccess(activity),
                                new ShowConfirmDialogAction(ImportActivity.this));
                        return Unit.INSTANCE;
                    }

                    public LoadIntentCoroutine(Continuation<? super LoadIntentCoroutine> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new LoadIntentCoroutine((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((LoadIntentCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }
                }
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIntentCoroutine(null));
            } else if (imageKey.length() > 0 && imageSource > 0) {
                // The cache path leaves the gate and the request to RequestContentAction, which
                // runs once SaveAndFinishCoroutine has saved the bitmap.
                prepareImage(new RequestContentAction(reload, this));
            }
        }
    }

    public final void dismissLoadingDialog() {
        BaseDialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            // dismissAllowingStateLoss also works after the activity has saved its state, where a
            // plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
        this.loadingDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; an OK result for request code 1 reruns loading and keeps the
        // current image fields.
        if (resultCode == -1 && requestCode == this.requestCode) {
            loadFromIntent(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment setup comes first and may finish the activity for a close-type request; the
        // event-bus and login-listener registrations below are undone in onDestroy.
        setupFragment();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        EventHelper.register(this);
        AccountHelper.addLoginListener(this);
    }

    @Override
    public void onDestroy() {
        if (!analyticsSent) {
            AnalyticsLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null,
                    StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
        }
        // Cancelling the scope stops any token request or polling still running for this activity
        // before its dialogs are dismissed.
        CoroutineScopeKt.cancel(coroutineScope, null);
        dismissConfirmDialog();
        dismissLoadingDialog();
        // Reset here because the field is static and would otherwise carry over to the next
        // instance.
        analyticsSent = false;
        super.onDestroy();
        EventHelper.unregister(this);
        AccountHelper.removeLoginListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHelper.Message2<?> message) {
        // Event code 11 reruns loading with the current image fields.
        if (message != null && message.getCode() == 11) {
            loadFromIntent(true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh scope is created and the new intent is stored before loading, so loadFromIntent
        // reads the new extras; mask 1 makes reload false.
        coroutineScope = CoroutineScopeKt.MainScope();
        setIntent(intent);
        loadFromIntent$default(this, false, 1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUpgradeButton();
        // Clearing the flag lets a later login start a new request.
        dataLoaded = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns false and shows a toast when offline, so the caller skips the request.
     */
    public final boolean checkNetwork() {
        boolean connected;
        if (NetworkUtils.isConnected(AppHolder.getContext())) {
            connected = true;
        } else {
            showToast(AppHolder.getContext().getString(R.string.a0y));
            connected = false;
        }
        return connected;
    }

    /**
     * Any earlier loading dialog is dismissed first; the new dialog shows the item's title, count
     * and amount.
     */
    public final void showLoadingDialog(String title, int count, double amount) {
        dismissLoadingDialog();
        if (loadingDialog == null) {
            // When the dialog calls this back, the content fragment is resumed and the whole scope
            // is cancelled, which stops the token request and polling. A new MainScope replaces it
            // so later launches still run.
            final class OnDialogClosed extends Lambda implements Function0 {
                public final void run() {
                    BaseContentFragment fragment = ImportActivity.getContentFragment(ImportActivity.this);
                    if (fragment != null) {
                        fragment.onResume();
                    }
                    CoroutineScopeKt.cancel(ImportActivity.getCoroutineScope(ImportActivity.this), null);
                    ImportActivity.this.coroutineScope = CoroutineScopeKt.MainScope();
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public OnDialogClosed() {
                    super(0);
                }
            }
            LoadingDialog dialog = LoadingDialog.Companion.newInstance(title, count, amount, new OnDialogClosed());
            dialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
            loadingDialog = dialog;
        }
    }

    @Override
    public void applySystemBarStyle() {
        SystemBarStyler styler = SystemBarStyler.with(this);
        styler.darkStatusBarText(ThemeConfig.choose(ThemeConfig.Theme.LIGHT, ThemeConfig.Theme.DARK));
        styler.darkNavigationBarIcons(ThemeConfig.choose(ThemeConfig.Theme.LIGHT, ThemeConfig.Theme.DARK));
        styler.navigationBarColor(R.color.ag);
        styler.apply();
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bz;
    }

    /**
     * Lets other classes read and set lastPath and set analyticsSent through the static Companion
     * instance.
     */
    public static final class Companion {
        public Companion() {}

        public final void setAnalyticsSent(boolean sent) {
            ImportActivity.setAnalyticsSentValue(sent);
        }

        public final void setLastPath(String path) {
            ImportActivity.setLastPathValue(path);
        }

        public final String getLastPath() {
            return ImportActivity.getLastPathValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
