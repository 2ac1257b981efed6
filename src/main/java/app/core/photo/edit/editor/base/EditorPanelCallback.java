package app.core.photo.edit.editor.base;

/** Told when the editor closes and when it saved the photo (the saved file and the exported copy). */
public interface EditorPanelCallback {
    void onClose();

    void onSaved(String path, String exportedPath);
}
