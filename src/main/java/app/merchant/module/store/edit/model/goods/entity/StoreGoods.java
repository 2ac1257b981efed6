package app.merchant.module.store.edit.model.goods.entity;

/** A material of the store: its id, name, whether it is paid, and its status on the page (menu state). */
public class StoreGoods {
    public String id;
    public String name;
    public boolean vip;
    public int status;

    public StoreGoods(String id, String name, boolean vip) {
        this.id = id;
        this.name = name;
        this.vip = vip;
    }
}
