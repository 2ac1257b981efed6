package app.core.photo.edit.render;

import li.imaging.lib.effects.color.model.ColorAdjustment;

/** The photo's look at one moment: its colour adjustment. */
public class RenderSnapshot {
    public final ColorAdjustment rendererBean = new ColorAdjustment();
    public final String name;

    public RenderSnapshot(ColorAdjustment bean, String name) {
        if (bean != null) {
            rendererBean.copyFrom(bean);
        }
        this.name = name;
    }
}
