package app.studio.main.feature.detect.transfer.base.task;

/** What an OCR task works on: the image, the template and the cache key (key + suffix). */
public class RequestParams {
    public final String imageUrl;
    public final String templateId;
    public final String key;
    public final String keySuffix;

    public RequestParams(String imageUrl, String templateId, String key, String keySuffix) {
        this.imageUrl = imageUrl;
        this.templateId = templateId;
        this.key = key;
        this.keySuffix = keySuffix;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getKey() {
        return key;
    }

    public String getKeySuffix() {
        return keySuffix;
    }
}
