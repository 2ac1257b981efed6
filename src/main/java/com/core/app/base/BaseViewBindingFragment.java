/*
 * Fragment base that creates a view binding in onCreateView and hands it to subclasses through
 * onBindingCreated once the view exists. It drops the binding again in onDestroyView. Subclasses
 * supply inflation through inflateBinding and should touch the binding only between those two
 * callbacks.
 */
package com.core.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BaseViewBindingFragment<T extends ViewBinding> extends BaseFragment {

    @Nullable
    public T binding;

    @Override
    @CallSuper
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(getBinding(), savedInstanceState);
    }

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void onBindingCreated(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before super so the fragment holds no view reference once the view is gone. From
        // then on, getBinding throws a NullPointerException through Objects.requireNonNull until
        // the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    @NonNull
    public T getBinding() {
        return Objects.requireNonNull(binding);
    }
}
