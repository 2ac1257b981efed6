package app.client.main.common.ui.panel.template;

import java.util.List;

import app.client.main.common.data.TemplateRepository;
import app.client.main.common.model.api.template.entity.FileRef;

/** Loads the option at a position of the template panel's list and turns it into the host's ItemData. */
final class ItemDataLoader {
    /** The key of the option applied last; choosing it again marks it selected. */
    static String selectedKey;

    interface Callback {
        void onLoaded(FileRef itemData);
    }

    private ItemDataLoader() {
    }

    static void load(int position, Callback callback) {
        List<FileRef> templates = TemplateRepository.Companion.getTemplates();
        if (position >= 0 && position < templates.size()) {
            callback.onLoaded(templates.get(position));
        }
    }

    static ItemData parse(FileRef itemData) {
        ItemData item = new ItemData();
        item.title = itemData.getKey();
        item.selected = itemData.getKey().equals(selectedKey);
        selectedKey = itemData.getKey();
        return item;
    }
}
