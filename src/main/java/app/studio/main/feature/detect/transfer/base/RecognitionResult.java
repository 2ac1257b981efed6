package app.studio.main.feature.detect.transfer.base;

/** A recognition result point, reported under its key. */
public class RecognitionResult {
    public final String key;

    public RecognitionResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
