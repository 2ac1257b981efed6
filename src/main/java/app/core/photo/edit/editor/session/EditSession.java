package app.core.photo.edit.editor.session;

import java.util.HashMap;
import java.util.Map;

import app.core.photo.edit.editor.base.ToolListener;
import app.core.photo.edit.editor.panel.ToolPanel;
import app.core.photo.edit.model.history.EditHistory;

/** One editing of a photo: its history, its tool panel and the listeners of its tools by id. */
public class EditSession {
    public final EditHistory history = new EditHistory();
    public final Map<Integer, ToolListener> toolListeners = new HashMap<>();
    public ToolPanel toolPanel;

    public EditHistory getHistory() {
        return history;
    }

    public void attachToolPanel(ToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    public void registerToolListener(int toolId, ToolListener listener) {
        toolListeners.put(toolId, listener);
    }

    public ToolListener getToolListener(int toolId) {
        return toolListeners.get(toolId);
    }
}
