package li.base.mvp;

/** A view of the editor's panels, driven by its presenter: closed when done, disposed when the work is kept. */
public interface BaseView {
    void close();

    void dispose();
}
