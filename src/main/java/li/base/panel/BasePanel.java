package li.base.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import li.base.info.ItemInfo;

/**
 * A panel of the editor: it inflates its layout into a container, sets up its views and talks to
 * its presenter (the view contract V that the editor side implements).
 */
public abstract class BasePanel<V> {
    public V presenter;
    public View root;
    public ItemInfo itemInfo;
    public boolean active;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setPresenter(V presenter) {
        this.presenter = presenter;
    }

    public V getPresenter() {
        return presenter;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    /** Inflates the layout into the container and sets the views up. */
    public View show(ViewGroup container) {
        root = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        container.addView(root);
        initViews();
        return root;
    }

    /** Takes the panel out of its container. */
    public void hide() {
        active = false;
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        onHide();
    }

    public void onHide() {
    }

    /** Called when the panel is opened on screen. */
    public void onOpen() {
    }

    public boolean isShowing() {
        return root != null && root.getParent() != null;
    }
}
