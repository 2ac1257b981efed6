package app.render.gl.effect.core.listener;

/** Hears a filter list: the picked filter, and the strength set for it. */
public interface FilterClickListener<T> {
    void onProgress(int progress);

    void onItemClick(int index, T item);
}
