/*
 * Base fragment that adapts its view binding's sizes through AutoSizeHelper once the binding
 * exists, unless a subclass opts out, and tells AndroidAutoSize to scale against a 360dp-wide
 * design.
 */
package app.startup;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.base.AutoSizeable;
import app.base.AutoSizeHelper;
import app.base.BindingFragment;

import li.dwofo.idoelf.isajdi.ii_2;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class AutoSizeBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements AutoSizeable, CustomAdapt {
    /**
     * Subclasses return false to skip the AutoSizeHelper call in onBindingCreated.
     */
    public boolean isAutoSizeEnabled() {
        return true;
    }

    /** The kind of page this is; none unless a page says. */
    public app.common.PageType getPageType() {
        return null;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 360.0F;
    }

    @Override
    @CallSuper
    public void onBindingCreated(T binding, Bundle savedInstanceState) {
        // Throws on a null binding before any adaptation; overrides must call super so the
        // adaptation still runs.
        Intrinsics.checkNotNullParameter(binding, ii_2.idoelf(""));
        if (this.isAutoSizeEnabled()) {
            AutoSizeHelper.adapt(binding);
        }

    }
}
