package app.merchant.module.store.edit.model.goods.entity;

/** A group of materials shown on a store page (a row with its title). */
public class StoreEntry {
    public int id;
    public String title;

    public StoreEntry(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
