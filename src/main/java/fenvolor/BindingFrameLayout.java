/*
 * Inflates a LayoutBinding when the view is built from XML, keeps it in lastViewBinding and adds
 * its root as a child of this frame, so callers reach the inflated views through the binding.
 */
package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.common.core.base.binding.LayoutBinding;

/**
 * Frame layout that inflates and holds its view binding.
 */
public final class BindingFrameLayout extends FrameLayout {
    public LayoutBinding lastViewBinding;

    public BindingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lastViewBinding = LayoutBinding.inflate(LayoutInflater.from(context));
        addView(lastViewBinding.getRoot());
    }
}
