package app.base.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The camera editor's panel base, under the names its panels use: the root view as rootView and
 * the presenter as listener. It is the editor's panel base ({@link li.base.panel.BasePanel}),
 * which sizes the panel by getPanelHeight and tells it when it is dismissed.
 */
public abstract class BasePanel<V> extends li.base.panel.BasePanel<V> {
    public View rootView;
    public V listener;
    /** The presenter again, under the name the template panel uses. */
    public V host;

    /** The panel's height in its container; wrap its content unless a panel says otherwise. */
    public int getPanelHeight(View container) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** How far a header scrolls before the panel follows it. */
    public int getHeaderOffset(View headerView) {
        return 0;
    }

    /** Called when the panel's view goes away. */
    public void onDestroyView() {
    }

    /** Called once the panel is taken out of its container. */
    public void onDismiss() {
    }

    @Override
    public void setPresenter(V presenter) {
        super.setPresenter(presenter);
        listener = presenter;
        host = presenter;
    }

    @Override
    public View show(ViewGroup container) {
        rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        root = rootView;
        container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getPanelHeight(container)));
        active = true;
        initViews();
        return rootView;
    }

    @Override
    public void hide() {
        super.hide();
        onDismiss();
    }
}
