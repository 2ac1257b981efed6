package li.app.editor.core.ui.render;

/** What a container draws its files into. */
public interface RenderHost {
    void requestRender();
}
