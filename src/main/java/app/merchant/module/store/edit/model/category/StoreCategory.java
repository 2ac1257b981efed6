package app.merchant.module.store.edit.model.category;

/** A tab of the material store: its page id, key, shown name and the server's category id. */
public class StoreCategory {
    public int id;
    public String key;
    public String name;
    public int categoryId;

    public StoreCategory(int id, String key, String name, int categoryId) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
