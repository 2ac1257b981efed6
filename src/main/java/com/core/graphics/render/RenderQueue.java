package com.core.graphics.render;

import java.util.ArrayDeque;

/**
 * Presenters waiting to be drawn on a surface of the given size, in the order they came.
 */
public final class RenderQueue {
    public final Size size;
    public final ArrayDeque<ItemPresenter> pending = new ArrayDeque<>();

    public RenderQueue(Size size) {
        this.size = size;
    }

    public synchronized void submit(ItemPresenter presenter) {
        pending.remove(presenter);
        pending.addLast(presenter);
    }

    public synchronized ItemPresenter poll() {
        return pending.pollFirst();
    }
}
