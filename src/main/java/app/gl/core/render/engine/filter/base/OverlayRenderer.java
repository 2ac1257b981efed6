package app.gl.core.render.engine.filter.base;

/** Stand-in for a GL filter of the render engine (no engine here): it draws nothing over the picture. */
public class OverlayRenderer {
    public final int id;
    public boolean destroyed;

    public OverlayRenderer(int id) {
        this.id = id;
    }

    public void destroy() {
        destroyed = true;
    }
}
