package li.app.core.feature.effects.tricks.select;

/** An effect made from the source picture: its type's name, the source's path and the result's path. */
public class RecognitionResult {
    public final String type;
    public final String originalUrl;
    public final String resultUrl;

    public RecognitionResult(String type, String originalUrl, String resultUrl) {
        this.type = type;
        this.originalUrl = originalUrl;
        this.resultUrl = resultUrl;
    }

    public String getType() {
        return type;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }
}
