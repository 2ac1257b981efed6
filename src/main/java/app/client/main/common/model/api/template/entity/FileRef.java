/*
 * Immutable value holding one template's fields, built by TemplateRepository from the bundled
 * JSON. The fields are public as well as exposed through getters. getId returns the same key as
 * getKey.
 */
package app.client.main.common.model.api.template.entity;

/** A template the server offers: its key, kind, status, thumbnail and whether the user owns it. */
public class FileRef {
    public final String key;
    public final int type;
    public final int status;
    public final String thumbnailUrl;
    public final boolean owned;

    public FileRef(String key, int type, int status, String thumbnailUrl, boolean owned) {
        this.key = key;
        this.type = type;
        this.status = status;
        this.thumbnailUrl = thumbnailUrl;
        this.owned = owned;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean isOwned() {
        return owned;
    }

    public String getId() {
        return key;
    }
}
