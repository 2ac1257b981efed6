package app.studio.main.feature.detect.transfer.base.task;

/** What an OCR task reports to the screen that started it. */
public interface FilterPresenter {
    void onLoading();

    void onProgress(String message);

    void onFailed(String imagePath, int errorCode, String message);
}
