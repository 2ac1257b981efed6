package lib.camera.effect.filter.core.provider;

import app.common.base.util.model.item.ListItem;

/** A downloadable camera filter: its id, its two files' addresses and, once fetched, its image. */
public class EffectDescriptor extends ListItem.Data {
    public final int id;
    public final String infoUrl;
    public final String imageUrl;
    public String localPath;

    public EffectDescriptor(int id, String name, String infoUrl, String imageUrl) {
        super(String.valueOf(id), name, 1);
        this.id = id;
        this.infoUrl = infoUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EffectDescriptor && ((EffectDescriptor) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
