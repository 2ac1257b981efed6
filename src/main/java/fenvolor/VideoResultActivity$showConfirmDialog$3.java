/*
 * Stateless one-argument callback that ignores the dialog it is given and just returns Unit.
 */
package fenvolor;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The exit prompt's dismiss: nothing more to do.
public final class VideoResultActivity$showConfirmDialog$3 extends Lambda<Unit> implements Function1<Dialog, Unit> {
    /**
     * One shared object can serve, as there is nothing to keep per use.
     */
    public static final VideoResultActivity$showConfirmDialog$3 INSTANCE = new VideoResultActivity$showConfirmDialog$3();

    public VideoResultActivity$showConfirmDialog$3() {
        super(1);
    }

    @Override
    public Unit invoke(Dialog dialog) {
        return Unit.INSTANCE;
    }
}
