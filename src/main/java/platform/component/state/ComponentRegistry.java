package platform.component.state;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** The state of a context's screen: ACTIVE while it is resumed, INACTIVE otherwise (or for a plain context). */
public final class ComponentRegistry {
    private final Context context;

    private ComponentRegistry(Context context) {
        this.context = context;
    }

    public static ComponentRegistry of(Context context) {
        return new ComponentRegistry(context);
    }

    public TrackedView getState(String name) {
        if (context instanceof LifecycleOwner
                && ((LifecycleOwner) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return TrackedView.ACTIVE;
        }
        return TrackedView.INACTIVE;
    }
}
