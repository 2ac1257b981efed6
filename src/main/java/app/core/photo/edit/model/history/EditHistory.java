package app.core.photo.edit.model.history;

import java.util.ArrayDeque;
import java.util.Deque;

/** The edit history: steps to undo and redo, and the photo's current state. */
public class EditHistory {
    public final Deque<HistoryItem> undoSteps = new ArrayDeque<>();
    public final Deque<HistoryItem> redoSteps = new ArrayDeque<>();
    public EditState currentState;

    /** A new step; it becomes the current state and drops what could be redone. */
    public void push(HistoryItem item) {
        undoSteps.push(item);
        redoSteps.clear();
        currentState = item.change.after;
    }

    /** The step to take back, or null. */
    public HistoryItem undo() {
        if (undoSteps.isEmpty()) {
            return null;
        }
        HistoryItem item = undoSteps.pop();
        redoSteps.push(item);
        return item;
    }

    /** The step to take again, or null. */
    public HistoryItem redo() {
        if (redoSteps.isEmpty()) {
            return null;
        }
        HistoryItem item = redoSteps.pop();
        undoSteps.push(item);
        return item;
    }

    public boolean canUndo() {
        return !undoSteps.isEmpty();
    }

    public boolean canRedo() {
        return !redoSteps.isEmpty();
    }
}
