package app.studio.main.feature.detect.transfer.base.task;

import app.core.main.ui.dialog.ScanResult;

/** The OCR task: the text of a scan result is its title; the query runs one second after detection. */
public class TextOcrTask extends OcrTask {
    @Override
    public String extractText(ScanResult result) {
        String text = result.getTitle();
        return text == null ? "" : text;
    }

    @Override
    public int getRetryDelaySeconds() {
        return 1;
    }

    @Override
    public int getModelType() {
        return 1;
    }
}
