/*
 * loadData only stores the query, source and params. refreshData fetches the templates on a new
 * thread and posts the outcome back to the main thread. Results reach the view only through
 * onMain, which drops them if the view was detached in the meantime. The last list fetched is kept
 * in templates, so sharing can use the first template's url. attachView has to come first, because
 * refreshData returns at once when there is no view.
 */
package app.core.main.feature.complete.presenter.impl;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.common.lib.base.BaseActivity;
import app.core.main.feature.complete.presenter.CompletePresenter;
import app.core.main.feature.complete.view.CompleteView;
import app.core.main.feature.data.template.TemplateItem;
import app.tracking.core.model.params.AnalysisParams;

/**
 * Loads the completion feed from the app's server ("template/list?query=.." under ServerConfig's
 * address, answered as {"code":0,"data":[{"title":..,"image":..,"url":..}]}) and turns the
 * screen's buttons into its steps: the menu goes home, sharing shares the first template, a
 * confirmed watch-video opens the success page, a search opens the page for its query.
 */
public final class CompletePresenterImpl implements CompletePresenter, BaseActivity.Presenter {
    /**
     * The worker thread never touches the view or templates itself. It posts every change through
     * this main-looper handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private CompleteView view;
    private String query = "";
    private String source = "";
    private AnalysisParams params;
    private final List<TemplateItem> templates = new ArrayList<>();

    @Override
    public void attachView(Object view) {
        this.view = (CompleteView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void onMain(Runnable task) {
        main.post(() -> {
            // Checked when the task runs, not when it is posted, because the view can be detached
            // while the request is in flight.
            if (view != null) {
                task.run();
            }
        });
    }

    @Override
    public void loadData(String query, String source, AnalysisParams params) {
        // Nulls become empty text, so Uri.encode in refreshData always gets a string.
        this.query = query == null ? "" : query;
        this.source = source == null ? "" : source;
        this.params = params;
    }

    @Override
    public void refreshData() {
        if (view == null) {
            return;
        }
        view.showLoading();
        // Uri.encode escapes the query, so "red car" is sent as red%20car.
        String url = ServerConfig.getBaseUrl() + "template/list?query=" + Uri.encode(query);
        new Thread(() -> {
            List<TemplateItem> items = new ArrayList<>();
            try {
                JSONObject answer = ApiClient.get(url);
                JSONArray data = answer.optJSONArray("data");
                // A missing data array gives an empty list, which still counts as a success.
                // optString turns a missing field into empty text.
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    items.add(new TemplateItem(item.optString("title"), item.optString("image"), item.optString("url")));
                }
            } catch (Exception failed) {
                // Any failure, from the network or from the JSON, reports onFeedLoaded(false) and
                // leaves the previous templates as they were.
                onMain(() -> {
                    view.hideLoading();
                    view.onFeedLoaded(Boolean.FALSE, null);
                });
                return;
            }
            onMain(() -> {
                // templates is written only inside this main-thread post, never from the worker.
                templates.clear();
                templates.addAll(items);
                view.hideLoading();
                view.onTemplatesLoaded(items, true);
                view.onFeedLoaded(Boolean.TRUE, null);
            });
        }).start();
    }

    /**
     * Both retries run the whole load again with the stored query.
     */
    @Override
    public void reloadPage() {
        refreshData();
    }

    @Override
    public void reloadErrorBanner() {
        refreshData();
    }

    @Override
    public void onMenuClick() {
        if (view != null) {
            view.finishWithAnimation();
        }
    }

    @Override
    public void onShareRequested() {
        // Does nothing until a load has brought at least one template, or when the attached view
        // is not also a FeedListener.
        if (view instanceof app.core.main.feature.complete.adapter.FeedListener && !templates.isEmpty()) {
            ((app.core.main.feature.complete.adapter.FeedListener) view).showShareDialog(templates.get(0).url);
        }
    }

    @Override
    public void onLoginConfirmed() {
        if (view != null) {
            view.finishWithSuccess();
        }
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.finishWithMessage(message);
        }
    }
}
