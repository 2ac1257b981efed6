/*
 * Keeps the items panel's state: the root file, a list of added files, which file is selected and
 * which is being edited. Click handlers only change these fields. Adding a file or removing the
 * root also refills the attached fragment's adapter when one exists, while removeItem leaves
 * redrawing to the caller. retry pushes one load state per added file to the view.
 */
package app.studio.core.editor.ui.presenter;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.media.model.MediaFile;
import app.merchant.module.store.edit.model.state.LoadState;
import app.studio.core.editor.ui.data.FileInfoManager;
import app.studio.core.editor.ui.panel.items.ItemListFragment;

/**
 * The items panel's logic: a root file and up to ten added files. A click selects a file, a long
 * click opens it for editing, the remove mark takes it out; "+" adds a copy of the root file.
 */
public class ItemListPresenter {
    public final FileInfoManager fileManager = new FileInfoManager();
    public final List<MediaFile> files = new ArrayList<>();
    public MediaFile rootFile;
    public MediaFile selected;
    public MediaFile editing;
    public boolean shown;
    public boolean confirmed;
    public ItemListFragment view;

    public ItemListPresenter(MediaFile rootFile) {
        this.rootFile = rootFile;
    }

    /**
     * Links both ways: the fragment gets this presenter, and later calls here can refill the
     * fragment.
     */
    public void attach(ItemListFragment view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void onShow() {
        shown = true;
    }

    public MediaFile getRootFile() {
        return rootFile;
    }

    public List<MediaFile> getFiles() {
        return files;
    }

    public FileInfoManager getFileManager() {
        return fileManager;
    }

    public void onRootItemClick() {
        selected = rootFile;
    }

    public void onItemClick(MediaFile file) {
        selected = file;
    }

    public void onRootItemAction() {
        editing = rootFile;
    }

    public void onItemAction(MediaFile file) {
        editing = file;
    }

    public void onAddClick() {
        // Does nothing without a root file or once ten files have been added.
        if (rootFile == null || files.size() >= 10) {
            return;
        }
        MediaFile copy = new MediaFile(rootFile.context);
        // The copy shares the root's file object and title, so both entries point at the same file
        // on disk.
        copy.file = rootFile.file;
        copy.title = rootFile.title;
        files.add(copy);
        selected = copy;
        if (view != null && view.adapter != null) {
            view.fillItems(view.adapter);
        }
    }

    public void onRootItemRemove() {
        rootFile = null;
        // A selection that was the root, or any file not in the list, is cleared.
        if (selected != null && !files.contains(selected)) {
            selected = null;
        }
        if (view != null && view.adapter != null) {
            view.fillItems(view.adapter);
        }
    }

    public void removeItem(MediaFile file) {
        files.remove(file);
        if (selected == file) {
            selected = null;
        }
    }

    /** Checks each file again: loaded when it is on disk, failed otherwise. */
    public void retry() {
        if (view == null) {
            return;
        }
        for (MediaFile file : files) {
            // A null file, or a path that is not an existing regular file, gives ERROR.
            view.updateItem(file, file.file != null && file.file.isFile() ? LoadState.SUCCESS : LoadState.ERROR);
        }
    }

    public void confirm() {
        confirmed = true;
    }
}
