package app.editor.core.main.effect.preset;

/** A preset effect: its id, name and picture. */
public class EffectItem {
    public String id;
    public String name;
    public String url;
}
