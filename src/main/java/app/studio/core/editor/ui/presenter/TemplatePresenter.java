package app.studio.core.editor.ui.presenter;

import java.util.ArrayList;
import java.util.List;

import app.client.main.common.model.api.template.entity.FileRef;

/** The template panel's logic: keeps the templates picked, in order, until the panel is confirmed. */
public class TemplatePresenter {
    public final List<FileRef> items = new ArrayList<>();
    public boolean shown;
    public boolean confirmed;

    public void onShow() {
        shown = true;
    }

    public void addItem(FileRef ref) {
        if (ref != null) {
            items.add(ref);
        }
    }

    public void confirm() {
        confirmed = true;
    }
}
