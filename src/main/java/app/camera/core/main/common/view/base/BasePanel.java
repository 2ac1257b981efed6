package app.camera.core.main.common.view.base;

import android.view.View;

/**
 * The camera editor's panel base as its panels name it: the views are set up once shown, the
 * panel measures its own height, and it is told when the screen pauses and resumes.
 */
public abstract class BasePanel<V> extends app.base.panel.BasePanel<V> {
    public abstract void setupViews();

    public abstract int measureHeight(View container);

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public int getPanelHeight(View container) {
        return measureHeight(container);
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
