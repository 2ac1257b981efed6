/*
 * Fragment base that keeps a list of presenter components tied to the view's lifetime.
 * addComponent attaches each presenter to this view once. onDestroyView detaches and releases
 * every presenter before the superclass clears the binding.
 */
package com.core.app.base;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;
import java.util.LinkedList;

import util.lang.check.ValueUtils;

import com.core.app.view.BaseView;
import li.protect.strings.runtime.StringDecoder;

public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> implements BaseView {
    /**
     * Kept in insertion order. Whether a presenter is already present is decided by contains, so
     * presenter equality decides what counts as a duplicate.
     */
    public final LinkedList<com.core.app.presenter.BasePresenter> components = new LinkedList<>();

    public final void addComponent(com.core.app.presenter.BasePresenter component) {
        ValueUtils.checkNotNullParameter(component, StringDecoder.decode(""));
        if (!components.contains(component)) {
            component.attachView(this);
            components.add(component);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, which nulls the binding, so presenters detach while the
        // view is still reachable. The list is then cleared, so a recreated view starts with no
        // components.
        Iterator<com.core.app.presenter.BasePresenter> iterator = components.iterator();
        while (iterator.hasNext()) {
            com.core.app.presenter.BasePresenter component = iterator.next();
            component.detachView(this);
            component.release();
        }
        components.clear();
        super.onDestroyView();
    }
}
