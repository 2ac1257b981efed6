/*
 * Holds the state of one store tab and notifies a single Listener after every change. Goods
 * requests go out through the StoreRepository with the page's id, key and place and the stored
 * callback. reload itself does not touch the lists; they change only through the setters, and each
 * setter fires the listener. With no repository set, reload does nothing.
 */
package app.merchant.module.store.edit.ui.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.merchant.module.store.edit.model.goods.entity.StoreEntry;
import app.merchant.module.store.edit.model.goods.entity.StoreGoods;
import app.merchant.module.store.edit.repository.StoreRepository;
import app.network.http.request.callback.store.StoreRequestCallback;
import app.source.model.SourceInfo;

/**
 * One tab of the material store: what it shows (entries, goods, a message, sources) and how it
 * asks for its goods (the repository, answering to the request callback). Its fragment listens.
 */
public class StorePage {
    public interface Listener {
        void onPageChanged(StorePage page);
    }

    public final int id;
    public final String key;
    public final boolean matchedType;
    /**
     * The repository, callback and place are set after construction and read by reload at call
     * time, so they must be set before select() or reload() is called.
     */
    public StoreRepository repository;
    public StoreRequestCallback requestCallback;
    public String place;
    public Listener listener;
    public final List<StoreEntry> entries = new ArrayList<>();
    public final List<StoreGoods> goods = new ArrayList<>();
    public final Map<String, SourceInfo> sources = new HashMap<>();
    public String messageTitle;
    public String message;
    public boolean selected;
    public String selectedSubCategory;

    public StorePage(int id, String key, boolean matchedType) {
        this.id = id;
        this.key = key;
        this.matchedType = matchedType;
    }

    public void setRepository(StoreRepository repository) {
        this.repository = repository;
    }

    public void setRequestCallback(StoreRequestCallback callback) {
        this.requestCallback = callback;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void changed() {
        if (listener != null) {
            listener.onPageChanged(this);
        }
    }

    /** Asks the repository for the page's goods again. */
    public void reload() {
        if (repository != null) {
            // The page's id is passed as the category argument.
            repository.requestGoods(id, key, place, requestCallback);
        }
    }

    /** The page comes to the front; with nothing to show it asks for its goods. */
    public void select() {
        selected = true;
        // A page already showing goods is not refreshed, and select() notifies the listener
        // whether or not a request went out.
        if (goods.isEmpty()) {
            reload();
        }
        changed();
    }

    /** Drops what the page shows. */
    public void reset() {
        entries.clear();
        goods.clear();
        // selected, sources and the sub-category survive a reset.
        messageTitle = null;
        message = null;
        changed();
    }

    public void setEntries(List<? extends StoreEntry> list, boolean refresh) {
        // When refresh is false the new items are appended. For example, 10 goods plus 5 gives 15
        // with refresh false, and 5 with refresh true.
        if (refresh) {
            entries.clear();
        }
        entries.addAll(list);
        changed();
    }

    public void setGoods(List<StoreGoods> list, boolean refresh) {
        if (refresh) {
            goods.clear();
        }
        goods.addAll(list);
        changed();
    }

    public void showMessage(String title, String text) {
        messageTitle = title;
        message = text;
        changed();
    }

    /** The status of the goods with the id (the "menu" of the page's list). */
    public void updateStatus(String menu, int status) {
        for (StoreGoods item : goods) {
            // Every goods with a matching id is updated; an id that matches nothing changes
            // nothing but still notifies.
            if (item.id.equals(menu)) {
                item.status = status;
            }
        }
        changed();
    }

    public void updateEntry(Integer entryId, Integer pageKey, String category, StoreEntry entry) {
        for (int i = 0; i < entries.size(); i++) {
            // A null entryId, or an id that is not in the list, appends the entry; a match
            // replaces only the first entry with that id.
            if (entryId != null && entries.get(i).id == entryId) {
                entries.set(i, entry);
                changed();
                return;
            }
        }
        entries.add(entry);
        changed();
    }

    public void updateSource(String categoryName, SourceInfo source) {
        // Keyed by category name, so a second source for the same name replaces the first.
        sources.put(categoryName, source);
        changed();
    }

    public void onSelected(String subCategory) {
        selected = true;
        selectedSubCategory = subCategory;
        changed();
    }

    public void onUnselected(String subCategory) {
        // The stored sub-category is kept when the page is unselected.
        selected = false;
        changed();
    }
}
