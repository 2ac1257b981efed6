package app.core.main.feature.complete.presenter;

import app.tracking.core.model.params.AnalysisParams;

/** The completion screen's work: its feed, and what its buttons lead to. */
public interface CompletePresenter {
    void loadData(String query, String source, AnalysisParams params);

    void refreshData();

    void reloadPage();

    void reloadErrorBanner();

    void onMenuClick();

    void onShareRequested();

    void onLoginConfirmed();

    void showMessage(String message);
}
