package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

/** An item of the cutout lists: its kind, picture, unlock source, file, group and edit state. */
public class CutoutOptions {
    public final ItemType type;
    public final int resId;
    public final int thumbRes;
    public final ItemSource source;
    public String id;
    public String path;
    public String group;
    public int editState;

    /** The constructor in its $default form: bits 2, 4 and 8 of the mask leave resId, thumbRes and source at their defaults. */
    public CutoutOptions(ItemType type, int resId, int thumbRes, ItemSource source, int mask, Object marker) {
        this.type = type;
        this.resId = (mask & 2) != 0 ? 0 : resId;
        this.thumbRes = (mask & 4) != 0 ? 0 : thumbRes;
        this.source = (mask & 8) != 0 || source == null ? ItemSource.FREE : source;
    }

    public ItemType getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }

    public ItemSource getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }
}
