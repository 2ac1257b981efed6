/*
 * Stateless one-argument callback that dismisses the dialog it is handed and returns Unit.
 */
package fenvolor;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The exit prompt's "stay" button: closes the prompt only.
public final class VideoResultActivity$showConfirmDialog$1 extends Lambda<Unit> implements Function1<Dialog, Unit> {
    /**
     * It holds no state, so one shared object can serve each use.
     */
    public static final VideoResultActivity$showConfirmDialog$1 INSTANCE = new VideoResultActivity$showConfirmDialog$1();

    public VideoResultActivity$showConfirmDialog$1() {
        super(1);
    }

    @Override
    public Unit invoke(Dialog dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
