package app.common.base.util.model.item;

/** An entry of an item list: its resource data, its local icon and whether it is selected. */
public class ListItem {
    public final Data data;
    public final int iconRes;
    public boolean selected;
    public lib.camera.effect.filter.core.provider.EffectDescriptor effect;

    public ListItem(Data data, int iconRes) {
        this.data = data;
        this.iconRes = iconRes;
    }

    /** A filter of the camera's filter bar; its download state is the item's. */
    public ListItem(String name, lib.camera.effect.filter.core.provider.EffectDescriptor effect, boolean fromServer) {
        this(effect, 0);
        this.effect = effect;
        effect.name = name;
        effect.sourceType = fromServer ? 1 : 0;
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
