/*
 * Hosts a screen whose template feed is driven by a CompletePresenter. onCreate reads query,
 * source and AnalysisParams from the Intent, binds a CompletePresenterImpl, places a FeedAdapter
 * in the RecyclerView and asks the presenter to load and refresh. The presenter answers through
 * the CompleteView callbacks: they toggle the progress view, the error overlay and the toast, hand
 * templates to the adapter, or open a result page through Router and finish. Taps pass ClickGate,
 * are reported to EventReporter with analysisParams fields and go on to the presenter; an EventBus
 * event with code 6 reloads the feed, and onDestroy detaches everything.
 */
package fenvolor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.filter.camera.lite.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.lib.base.BaseActivity;
import app.core.main.base.BaseFeedAdapter;
import app.core.main.base.LoadState;
import li.protect.strings.runtime.StringDecoder;
import app.core.main.feature.data.template.TemplateItem;
import app.core.main.feature.common.AppConfig;
import app.core.main.feature.common.ClickGate;
import app.base.core.util.storage.EventHelper;
import app.core.main.feature.analytics.EventReporter;
import app.core.main.feature.complete.view.CompleteView;
import app.core.main.feature.complete.adapter.FeedAdapter;
import app.core.main.feature.complete.adapter.FeedListener;
import app.core.main.feature.complete.presenter.CompletePresenter;
import app.core.main.feature.complete.presenter.impl.CompletePresenterImpl;
import app.core.main.feature.complete.dialog.FilterPresenter;
import app.filter.core.module.feedback.dialog.WatchVideoDialogFragment;
import li.app.main.feature.permission.AccountHelper;
import app.photo.editor.core.config.RemoteConfig;
import app.core.main.feature.search.SearchLauncher;
import app.core.main.feature.navigation.router.Router;
import app.core.main.util.ToastUtils2;
import app.tracking.core.model.params.AnalysisParams;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CompleteActivity extends BaseActivity implements CompleteView, FeedListener, EventHelper.EventTag {
    /**
     * Search text read from the Intent; readIntentExtras turns a missing extra into an empty
     * string, so this is non-null after onCreate and Intrinsics.areEqual(query, source) compares
     * two real strings.
     */
    public String query = "";
    /**
     * Feed source read from the Intent, defaulting to empty like query; refreshFeed,
     * onEventMainThread and onDownloadRequest pass it to FeedAdapter.loadSource.
     */
    public String source = "";
    /**
     * Analytics context from the Intent. It may be null, so every reader takes pageName, source,
     * tagName or imageUrl through a null check and sends null to EventReporter in its place.
     */
    public AnalysisParams analysisParams;
    /**
     * Set once in onCreate after bindPresenter; every caller still null-checks it before use.
     */
    public CompletePresenter presenter;
    /**
     * Created in initViews and kept so that presenter callbacks can push load state, search mode
     * and data into it, and so that onDestroy can clear its listeners.
     */
    public FeedAdapter adapter;
    /**
     * Memo of view id to view used by findCachedView; it is filled lazily and never cleared while
     * the activity lives.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public int getLayoutId() {
        return cn.fenvolor.R.layout.ab;
    }

    /**
     * Must run before loadInitialData, which passes query, source and analysisParams to the
     * presenter.
     */
    public final void readIntentExtras() {
        String queryExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (queryExtra == null) {
            queryExtra = "";
        }
        query = queryExtra;
        String sourceExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (sourceExtra == null) {
            sourceExtra = "";
        }
        source = sourceExtra;
        // getSerializableExtra returns null when the extra is absent, so analysisParams stays null
        // and the null checks elsewhere are what keep the analytics calls working.
        analysisParams = (AnalysisParams) getIntent().getSerializableExtra(StringDecoder.decode(""));
        getIntent().getStringExtra(StringDecoder.decode(""));
        getIntent().getIntExtra(StringDecoder.decode(""), 0);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra(StringDecoder.decode(""), 0);
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            intent2.getIntExtra(StringDecoder.decode(""), 0);
        }
    }

    /**
     * Sends the Intent values to the presenter with loadData and then calls refreshData; if no
     * presenter is bound yet, nothing happens.
     */
    public final void loadInitialData() {
        CompletePresenter completePresenter = presenter;
        if (completePresenter != null) {
            completePresenter.loadData(query, source, analysisParams);
            completePresenter.refreshData();
        }
    }

    /**
     * Wires the header buttons and builds the feed adapter. Each view is looked up through
     * findCachedView and skipped when the layout lacks it.
     */
    public final void initViews() {
        ImageView imageView = (ImageView) findCachedView(R.id.iv_complete_back);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onBackClicked(this, v));
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_complete_menu);
        if (imageView2 != null) {
            imageView2.setOnClickListener(v -> onMenuClicked(this, v));
        }
        ImageView imageView3 = (ImageView) findCachedView(R.id.iv_complete_share);
        if (imageView3 != null) {
            // The share button does not call the presenter; it goes through reloadContent with an
            // empty argument, which launches search.
            imageView3.setOnClickListener(v -> onShareClicked(this, v));
        }
        // The adapter is attached to this activity as its FeedListener, and its share and refresh
        // callbacks become ShareAction and RefreshAction, which forward to the presenter.
        FeedAdapter feedAdapter = new FeedAdapter();
        feedAdapter.attach(this);
        feedAdapter.setOnShareListener(new ShareAction());
        feedAdapter.setOnRefreshListener(new RefreshAction());

        // Stored before being set on the RecyclerView so that callbacks arriving later find it in
        // the field.
        adapter = feedAdapter;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_complete_content);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Static so the click lambda in initViews can call it with the activity passed in; it returns
     * early when ClickGate.allow() reports false and otherwise logs the tap before calling
     * presenter.onMenuClick.
     */
    public static final void onMenuClicked(CompleteActivity completeActivity, View v) {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = completeActivity.analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = completeActivity.analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = completeActivity.analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        EventReporter.track(decode, str2, decode2, str3, null, null, null, str4, null, decode3, null, null, null, null, null, null, null, 130352, null);
        CompletePresenter presenter2 = completeActivity.presenter;
        if (presenter2 == null) {
            return;
        }
        presenter2.onMenuClick();
    }

    /**
     * Static accessor used by the inner action classes to read analysisParams at the moment they
     * run.
     */
    public static final AnalysisParams getAnalysisParams(CompleteActivity completeActivity) {
        return completeActivity.analysisParams;
    }

    /**
     * Static accessor the inner action classes use to reach the presenter, which they null-check.
     */
    public static final CompletePresenter getPresenter(CompleteActivity completeActivity) {
        return completeActivity.presenter;
    }

    /**
     * Delegates to reloadContent, so the ClickGate check and the analytics report there also apply
     * to this button.
     */
    public static final void onShareClicked(CompleteActivity completeActivity, View v) {
        completeActivity.reloadContent("");
    }

    /**
     * Unlike the other taps, back is not gated by ClickGate: it always logs the event with
     * pageName, source and tagName from analysisParams, then calls onBackPressed.
     */
    public static final void onBackClicked(CompleteActivity completeActivity, View v) {
        AnalysisParams analysisParams = completeActivity.analysisParams;
        String str2 = analysisParams == null ? null : analysisParams.pageName;
        AnalysisParams analysisParams2 = completeActivity.analysisParams;
        String str3 = analysisParams2 == null ? null : analysisParams2.source;
        AnalysisParams analysisParams3 = completeActivity.analysisParams;
        String str4 = analysisParams3 == null ? null : analysisParams3.tagName;
        String decode = StringDecoder.decode("");
        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");

        EventReporter.track(decode, str2, decode2, str3, null, null, null, str4, null, decode3, null, null, null, null, null, null, null, 130352, null);
        completeActivity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventHelper so onEventMainThread receives Message2 events; onDestroy
        // undoes this.
        EventHelper.registerOnce(this);
        // The order here matters: the extras are read before the presenter exists, the presenter
        // is bound and stored before initViews hooks the adapter callbacks to it, and the adapter
        // exists before loadInitialData, so any callback from the presenter finds both fields set.
        readIntentExtras();
        CompletePresenterImpl newPresenter = new CompletePresenterImpl();
        bindPresenter(newPresenter);
        presenter = newPresenter;
        initViews();
        loadInitialData();

        // Reports the page view with the same AnalysisParams fields used for taps, plus imageUrl,
        // each null when analysisParams is null.
        String pageName = StringDecoder.decode("");
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        AnalysisParams analysisParams5 = analysisParams;
        EventReporter.trackPage(pageName, str2, str3, null, str4, null, null, null, analysisParams5 == null ? null : analysisParams5.imageUrl, null, null, null, 3816, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the adapter's listener, share and refresh hooks drops the
        // references the adapter holds to this activity and its inner action objects.
        EventHelper.unregister(this);
        FeedAdapter feedAdapter = adapter;
        if (feedAdapter == null) {
            return;
        }
        feedAdapter.attach(null);
        feedAdapter.setOnShareListener(null);
        feedAdapter.setOnRefreshListener(null);
    }

    /**
     * Shows the error overlay, the same effect as showErrorView.
     */
    @Override
    public void showErrorWithMessage(String msg) {
        View findCachedView = findCachedView(R.id.iv_error_loading);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) findCachedView;
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Always hides the error overlay first. TRUE sets the adapter to LOADED and FALSE sets it to
     * FAILED. If isSuccess is null but msg is not blank, the state becomes UNKNOWN and msg is
     * shown as a toast. When isSuccess is null and msg is null or blank, only the overlay is
     * hidden.
     */
    @Override
    public void onLoadStateChanged(Boolean isSuccess, String msg) {
        boolean z = true;
        // Presenter callbacks can arrive after finish or destroy, so each view callback exits
        // early through isViewAlive before touching views.
        if (!isViewAlive()) {
            return;
        }

        View findCachedView = findCachedView(R.id.iv_error_loading);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) findCachedView;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        if (isSuccess != null || (msg != null && !StringsKt.isBlank(msg))) {
            if (Intrinsics.areEqual(isSuccess, Boolean.TRUE)) {
                FeedAdapter feedAdapter = adapter;
                if (feedAdapter != null) {
                    feedAdapter.setLoadState(LoadState.LOADED);
                }
            } else if (Intrinsics.areEqual(isSuccess, Boolean.FALSE)) {
                FeedAdapter feedAdapter2 = adapter;
                if (feedAdapter2 != null) {
                    feedAdapter2.setLoadState(LoadState.FAILED);
                }
            } else {
                FeedAdapter feedAdapter3 = adapter;
                if (feedAdapter3 != null) {
                    feedAdapter3.setLoadState(LoadState.UNKNOWN);
                }
                // z ends up false only for a non-empty msg. In this branch msg is already
                // non-blank, so the toast is always shown here.
                if (msg != null) {
                    if (msg.length() != 0) {
                        z = false;
                    }
                }

                if (!z) {
                    ToastUtils2.show(this, msg);
                }
            }
        }
    }

    @Override
    public void onFeedLoaded(Boolean isSuccess, String msg) {
        boolean z = true;
        if (!isViewAlive()) {
            return;
        }
        View findCachedView = findCachedView(R.id.iv_error_loading);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) findCachedView;
        if (frameLayout != null) {
            frameLayout.setVisibility(Intrinsics.areEqual(isSuccess, Boolean.TRUE) ? View.GONE : View.VISIBLE);
        }

        // z ends up false only when msg has visible characters; for example, a msg of "  " counts
        // as no message.
        if (msg != null && !StringsKt.isBlank(msg)) {
            z = false;
        }

        if (!z) {
            ToastUtils2.show(this, getString(cn.fenvolor.R.string.ug));
        } else if (Intrinsics.areEqual(isSuccess, Boolean.FALSE)) {
            ToastUtils2.show(this, getString(cn.fenvolor.R.string.gp));
        } else {
            View findCachedView2 = findCachedView(R.id.rv_template_feed);
            RecyclerView recyclerView = (RecyclerView) findCachedView2;
            if (recyclerView == null) {
                return;
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showToast() {
        if (!isViewAlive()) {
            return;
        }

        View findCachedView = findCachedView(R.id.tv_toast);
        TextView textView = (TextView) findCachedView;
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToast() {
        if (!isViewAlive()) {
            return;
        }
        View findCachedView = findCachedView(R.id.tv_toast);
        TextView textView = (TextView) findCachedView;
        if (textView == null) {
            return;
        }

        textView.setVisibility(View.GONE);
    }

    /**
     * Returns false once the activity is finishing or destroyed; the callbacks that change views
     * use it to ignore late presenter results.
     */
    public final boolean isViewAlive() {
        return (isFinishing() || isDestroyed()) ? false : true;
    }

    @Override
    public void showLoading() {
        // The progress indicator is held as a PromoView and shown or hidden through its own
        // methods rather than through setVisibility.
        PromoView promoView = (PromoView) findCachedView(R.id.circle_co_progress_bar);
        if (promoView != null) {
            promoView.show();
        }
    }

    @Override
    public void hideLoading() {
        PromoView promoView = (PromoView) findCachedView(R.id.circle_co_progress_bar);
        if (promoView != null) {
            promoView.hide();
        }
    }

    @Override
    public void showErrorView() {
        View findCachedView = findCachedView(R.id.iv_error_loading);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) findCachedView;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The custom transition is applied only when another activity in the task sits below this one;
     * then the main screen is opened through Router and this activity finishes.
     */
    @Override
    public void finishWithAnimation() {
        if (!isTaskRoot()) {
            overridePendingTransition(cn.fenvolor.R.anim.o, cn.fenvolor.R.anim.p);
        }
        Router.openMain(this, false);
        finish();
    }

    /**
     * Each finishWith variant opens a result page through Router.openResultPage with three
     * strings, then finishes this activity so it leaves the back stack.
     */
    @Override
    public void finishWithSuccess() {
        String promoPage = StringDecoder.decode("");
        String successText = StringDecoder.decode("");
        String originUrl = StringDecoder.decode("");
        Router.openResultPage(this, promoPage, successText, originUrl);
        finish();
    }

    @Override
    public void finishWithResult() {
        String decode = StringDecoder.decode("");
        // The page address is a fixed prefix followed by the base URL that AppConfig returns at
        // call time.
        String promoUrl = decode + AppConfig.INSTANCE.getBaseUrl();
        String title = StringDecoder.decode("");
        String other = StringDecoder.decode("");
        Router.openResultPage(this, promoUrl, title, other);
        finish();
    }

    @Override
    public void finishWithStatus() {
        String promoPage;
        // Whether RemoteConfig.isGateEnabled() is true decides which of two result pages opens;
        // the other two arguments are the same in both cases.
        boolean isGateEnabled = RemoteConfig.isGateEnabled();
        if (isGateEnabled) {
            promoPage = StringDecoder.decode("");
        } else {
            promoPage = StringDecoder.decode("");
        }

        String originUrl = StringDecoder.decode("");
        String source = StringDecoder.decode("");
        Router.openResultPage(this, promoPage, originUrl, source);
        finish();
    }

    @Override
    public void finishWithFlag(boolean flag) {
        String statusKey;
        if (flag) {
            statusKey = StringDecoder.decode("");
        } else {
            statusKey = StringDecoder.decode("");
        }

        String promoPage = StringDecoder.decode("");
        // The first argument is a fixed prefix with a suffix chosen by flag, so true and false
        // lead to two different page keys.
        String successKey = promoPage + statusKey;

        String successText = StringDecoder.decode("");
        String originUrl = StringDecoder.decode("");
        Router.openResultPage(this, successKey, successText, originUrl);
        finish();
    }

    @Override
    public void finishWithMessage(String message) {
        String decode = StringDecoder.decode("");
        // The caller's message is placed between a fixed prefix and a fixed suffix to build the
        // page address.
        String promoUrl = decode + message + StringDecoder.decode("");

        String decode2 = StringDecoder.decode("");
        String decode3 = StringDecoder.decode("");
        Router.openResultPage(this, promoUrl, decode2, decode3);
        finish();
    }

    /**
     * After the ClickGate check and the analytics report, opens a FilterPresenter dialog with
     * shareUrl in its arguments Bundle; its class name is used as the fragment tag.
     */
    @Override
    public void showShareDialog(String shareUrl) {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        EventReporter.track(StringDecoder.decode(""), str2, StringDecoder.decode(""), str3, null, null, null, str4, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        FilterPresenter filterPresenter = new FilterPresenter();
        filterPresenter.setArguments(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""), shareUrl)));
        filterPresenter.show(getSupportFragmentManager(), FilterPresenter.class.getName());
    }

    /**
     * After the ClickGate check and the analytics report, this branches on
     * RemoteConfig.isAlwaysFalseC(). When it is true, the feed is reloaded from source and the
     * presenter reloads the page, exactly as on event code 6. Otherwise a WatchVideoDialogFragment
     * is shown whose watch callback goes to presenter.onLoginConfirmed and whose subscribe
     * callback opens the subscription flow.
     */
    @Override
    public void onDownloadRequest(String templateUrl) {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        EventReporter.track(StringDecoder.decode(""), str2, StringDecoder.decode(""), str3, null, null, null, str4, null, StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, 128304, null);
        if (RemoteConfig.isAlwaysFalseC()) {
            FeedAdapter feedAdapter = adapter;
            if (feedAdapter != null) {
                feedAdapter.loadSource(source);
            }
            CompletePresenter presenter2 = presenter;
            if (presenter2 == null) {
                return;
            }
            presenter2.reloadPage();
            return;
        }
        WatchVideoDialogFragment watchVideoDialogFragment = new WatchVideoDialogFragment();
        watchVideoDialogFragment.setWatchVideoListener(new LoginConfirmAction());
        watchVideoDialogFragment.setSubscribeListener(new SubscribeAction());
        watchVideoDialogFragment.show(getSupportFragmentManager(), StringDecoder.decode(""));
    }

    /**
     * The submitted text takes the analytics slot that other taps fill with tagName; the presenter
     * then receives it through showMessage.
     */
    @Override
    public void onSearchSubmit(String query2) {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        EventReporter.track(StringDecoder.decode(""), str2, StringDecoder.decode(""), str3, null, null, null, query2, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        CompletePresenter presenter2 = presenter;
        if (presenter2 == null) {
            return;
        }
        presenter2.showMessage(query2);
    }

    @Override
    public void reloadContent(String vipBannerUrl) {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        EventReporter.track(StringDecoder.decode(""), str2, StringDecoder.decode(""), str3, null, null, null, str4, null, StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, 128304, null);
        FeedAdapter feedAdapter = adapter;
        // The search screen is seeded with one term: source when the adapter reports search mode,
        // otherwise query. A missing adapter also falls back to query.
        SearchLauncher.launch(this, null, null, null, (feedAdapter == null || !feedAdapter.isSearchMode() ? 0 : 1) != 0 ? CollectionsKt.listOf(source) : CollectionsKt.listOf(query), false);
    }

    /**
     * Reloads the feed from source without going through the presenter.
     */
    @Override
    public void refreshFeed() {
        FeedAdapter feedAdapter = adapter;
        if (feedAdapter != null) {
            feedAdapter.loadSource(source);
        }
    }

    /**
     * The retry path: after the ClickGate check and the analytics report, asks the presenter for
     * reloadErrorBanner.
     */
    @Override
    public void onRefresh() {
        if (!ClickGate.allow()) {
            return;
        }
        AnalysisParams analysisParams2 = analysisParams;
        String str2 = analysisParams2 == null ? null : analysisParams2.pageName;
        AnalysisParams analysisParams3 = analysisParams;
        String str3 = analysisParams3 == null ? null : analysisParams3.source;
        AnalysisParams analysisParams4 = analysisParams;
        String str4 = analysisParams4 == null ? null : analysisParams4.tagName;
        EventReporter.track(StringDecoder.decode(""), str2, StringDecoder.decode(""), str3, null, null, null, str4, null, StringDecoder.decode(""), null, null, null, null, null, null, null, 130352, null);
        CompletePresenter presenter2 = presenter;
        if (presenter2 == null) {
            return;
        }
        presenter2.reloadErrorBanner();
    }

    /**
     * Search mode is set before setData so the adapter already knows it when it takes in the new
     * items. It is true only when query equals source; for example, query "cat" and source "cat"
     * gives true, and query "cat" with source "" gives false.
     */
    @Override
    public void onTemplatesLoaded(List<TemplateItem> items, boolean forceRefresh) {
        if (!isViewAlive()) {
            return;
        }
        FeedAdapter feedAdapter = adapter;
        if (feedAdapter != null) {
            feedAdapter.setSearchMode(Intrinsics.areEqual(query, source));
        }
        BaseFeedAdapter baseFeedAdapter = adapter;
        if (baseFeedAdapter != null) {
            baseFeedAdapter.setData(items, forceRefresh);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Delivered on the main thread by EventBus. Only events whose code is 6 act; they reload the
     * feed from source and ask the presenter to reloadPage, and null or other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventHelper.Message2<?> event) {
        if (event != null && event.getCode() == 6) {
            FeedAdapter feedAdapter = adapter;
            if (feedAdapter != null) {
                feedAdapter.loadSource(source);
            }
            CompletePresenter presenter2 = presenter;
            if (presenter2 != null) {
                presenter2.reloadPage();
            }
        }
    }

    /**
     * Returns the view for an id, calling findViewById only on the first hit. For example, the
     * first call for an id stores the view it finds, and later calls return it from viewCache. A
     * null result is never stored, so a missing id is looked up again on every call.
     */
    public View findCachedView(int i) {
        Map map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Kotlin Function0 given to the watch-video dialog; invoke runs perform and returns Unit, and
     * perform forwards to presenter.onLoginConfirmed if a presenter is bound.
     */
    final class LoginConfirmAction extends Lambda implements Function0 {
        public LoginConfirmAction() {
            super(0);
        }

        public final void perform() {
            CompletePresenter presenter2 = getPresenter(CompleteActivity.this);
            if (presenter2 == null) {
                return;
            }
            presenter2.onLoginConfirmed();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Subscribe callback for the dialog. It opens the subscription screen through AccountHelper
     * with the current pageName, or an empty string when analysisParams or its pageName is null.
     */
    final class SubscribeAction extends Lambda implements Function0 {
        public SubscribeAction() {
            super(0);
        }

        public final void perform() {
            CompleteActivity activity = CompleteActivity.this;
            AnalysisParams params = getAnalysisParams(activity);
            String pageName;
            if (params == null || (pageName = params.pageName) == null) {
                pageName = "";
            }
            AccountHelper.openSubscribe(activity, pageName, 0, null, 0.0F, null, null, 124, null);
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapter refresh callback; asks the presenter for refreshData, the same call loadInitialData
     * makes after loadData.
     */
    final class RefreshAction extends Lambda implements Function0 {
        public RefreshAction() {
            super(0);
        }

        public final void perform() {
            CompletePresenter presenter2 = getPresenter(CompleteActivity.this);
            if (presenter2 == null) {
                return;
            }
            presenter2.refreshData();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapter share callback; forwards to presenter.onShareRequested and does nothing when no
     * presenter is bound.
     */
    final class ShareAction extends Lambda implements Function0 {
        public ShareAction() {
            super(0);
        }

        public final void perform() {
            CompletePresenter presenter2 = getPresenter(CompleteActivity.this);
            if (presenter2 == null) {
                return;
            }
            presenter2.onShareRequested();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }
}
