/*
 * Maps each media file to its panel fragment; a later put for the same file replaces the earlier
 * panel, and an unknown file gives null.
 */
package app.studio.core.editor.ui.data;

import java.util.HashMap;
import java.util.Map;

import app.gallery.feature.media.model.MediaFile;
import app.panel.base.BasePanelFragment;

/** The panel that edits each file. */
public class FileInfoManager {
    public final Map<MediaFile, BasePanelFragment<?>> infos = new HashMap<>();

    public void putInfo(MediaFile file, BasePanelFragment<?> info) {
        infos.put(file, info);
    }

    public BasePanelFragment getInfo(MediaFile file) {
        return infos.get(file);
    }
}
