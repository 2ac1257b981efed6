package app.base;

import androidx.viewbinding.ViewBinding;

/** The app's base fragment: a binding fragment. */
public abstract class BaseFragment<T extends ViewBinding> extends BindingFragment<T> {
}
