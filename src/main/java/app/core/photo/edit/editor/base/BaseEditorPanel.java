package app.core.photo.edit.editor.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A screen part of the photo editor: inflated into a container, told back through its callback C. */
public abstract class BaseEditorPanel<C> {
    public View rootView;
    public C callback;

    public abstract int getLayoutId();

    public abstract void initViews();

    public View attach(ViewGroup container, C callback) {
        this.callback = callback;
        rootView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        container.addView(rootView);
        initViews();
        return rootView;
    }

    /** True when the screen may close (nothing of its own to close first). */
    public boolean onBackPressed() {
        return true;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
