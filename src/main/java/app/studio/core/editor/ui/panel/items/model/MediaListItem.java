package app.studio.core.editor.ui.panel.items.model;

import app.gallery.feature.media.model.MediaFile;

/** One entry of the items panel: the root file (type 1), a file (type 2) or the add button (type 3). */
public class MediaListItem {
    public int type = 2;
    public MediaFile file;
    public String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MediaFile getFile() {
        return file;
    }

    public void setFile(MediaFile file) {
        this.file = file;
    }

    public void setRootFile(MediaFile file) {
        this.file = file;
        this.type = 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
