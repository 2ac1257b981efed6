package li.app.editor.core.ui.model.render;

/** How a document is drawn: its scale and whether it is fitted to the view. */
public class RenderOptions {
    public float scale = 1.0F;
    public boolean fit = true;
}
