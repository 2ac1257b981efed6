package app.camera.ui;

import kotlin.Unit;
import aooios.ojdo.efooe.fod_2;
import aooios.ojdo.ief.ii_2;

public final class ItemNameCallback extends ii_2 implements fod_2 {
    public static final ItemNameCallback INSTANCE = new ItemNameCallback();

    public ItemNameCallback() {
        super(1);
    }
    
    public final void verifyString(String itemName) {
        // 列表项不需要额外处理
    }
    
    @Override
    public Object invoke(Object p1) {
        verifyString((String) p1);
        return Unit.INSTANCE;
    }
}
