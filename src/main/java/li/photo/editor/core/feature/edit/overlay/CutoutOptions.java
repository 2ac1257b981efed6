package li.photo.editor.core.feature.edit.overlay;

import app.core.base.ui.data.model.style.OptionType;

/**
 * An option of the editor's option lists (watermark, cover, icon, title or text style): its id,
 * kind, badge, preview and icon, and the size a watermark tile takes.
 */
public class CutoutOptions {
    public String id;
    public OptionType type = OptionType.COVER;
    public int badgeLevel;
    public String preview;
    public int iconRes;
    public OverlaySize size = OverlaySize.SMALL;
    /** The name of the group (tab) the option is listed under. */
    public String group;

    public CutoutOptions() {
    }

    public CutoutOptions(String id, OptionType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public OptionType getType() {
        return type;
    }

    public int getBadgeLevel() {
        return badgeLevel;
    }

    public String getPreview() {
        return preview;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getGroup() {
        return group;
    }

    public OverlaySize getSize() {
        return size;
    }

    public void setSize(OverlaySize size) {
        this.size = size;
    }
}
