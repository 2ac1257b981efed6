/*
 * Creates a DialogWrapper through DialogHelper.create() on each invoke; the shared INSTANCE serves
 * as a lazy initializer, so each owner creates one wrapper.
 */
package feature.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import support.scope.DialogHelper;
import support.scope.DialogWrapper;

public final class DialogProvider extends Lambda<DialogWrapper> implements Function0<DialogWrapper> {
    public static final DialogProvider INSTANCE = new DialogProvider();

    @Override
    public final DialogWrapper invoke() {
        return DialogHelper.create();
    }

    public DialogProvider() {
        super(0);
    }
}
