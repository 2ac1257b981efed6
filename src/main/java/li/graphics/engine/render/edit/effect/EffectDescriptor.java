package li.graphics.engine.render.edit.effect;

/** Told when a filter of the selection list is picked. */
public interface EffectDescriptor {
    void onSelected(int index, String path);
}
