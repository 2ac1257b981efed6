/*
 * Lets a subclass supply its view binding through createBinding, whose root becomes the fragment's
 * view, and fill it in onBindingCreated after onViewCreated's super call. The binding is kept only
 * while the view exists.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** A fragment whose view is a view binding: createBinding makes it, onBindingCreated fills it. */
public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    private T binding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public void onBindingCreated(T binding, Bundle savedInstanceState) {
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public final T getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(binding, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment, which can outlive its view, no longer holds the views.
        binding = null;
    }
}
