package app.core.photo.edit.editor.base;

import li.imaging.lib.effects.color.model.ColorAdjustment;

/** What a tool of the editor works on (the photo's colour adjustment) and tells (cancel, reset, confirm, close). */
public interface ToolListener {
    void setEditRendererBean(ColorAdjustment bean);

    ColorAdjustment getEditRendererBean();

    void onCancel();

    void onReset();

    void onConfirm();

    void close();
}
