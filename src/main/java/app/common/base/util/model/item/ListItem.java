package app.common.base.util.model.item;

/** An entry of an item list: its resource data, its local icon and whether it is selected. */
public class ListItem {
    public final Data data;
    public final int iconRes;
    public boolean selected;

    public ListItem(Data data, int iconRes) {
        this.data = data;
        this.iconRes = iconRes;
    }

    /** A resource: id, name, source (0 bundled icon, 1 downloaded), and its download state. */
    public static class Data {
        public String id;
        public String name;
        public int sourceType;
        public boolean downloading;
        public int progress;

        public Data(String id, String name, int sourceType) {
            this.id = id;
            this.name = name;
            this.sourceType = sourceType;
        }
    }
}
