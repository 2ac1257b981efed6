/*
 * Kotlin one-argument function object: invoke casts its argument to String, passes it to
 * verifyString, and returns Unit.INSTANCE; MainFragment passes the shared INSTANCE to
 * WorkListAdapter as its callback.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemNameCallback extends Lambda implements Function1 {
    public static final ItemNameCallback INSTANCE = new ItemNameCallback();

    public ItemNameCallback() {
        super(1);
    }
    
    public final void verifyString(String itemName) {
        // 列表项不需要额外处理
    }
    
    @Override
    public Object invoke(Object p1) {
        // A non-String argument makes this cast throw ClassCastException before verifyString is
        // reached.
        verifyString((String) p1);
        return Unit.INSTANCE;
    }
}
