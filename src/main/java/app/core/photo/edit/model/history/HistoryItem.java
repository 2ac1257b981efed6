package app.core.photo.edit.model.history;

import app.core.photo.edit.model.history.change.EditChange;
import app.core.photo.edit.render.RenderSnapshot;

/** A step of the edit history; type 101 is a change of the photo's look. */
public class HistoryItem {
    public final int type;
    public final EditChange change;

    public HistoryItem(int type, EditChange change) {
        this.type = type;
        this.change = change;
    }

    /** The step from the history's current state to the snapshot. */
    public static HistoryItem create(EditHistory history, RenderSnapshot snapshot) {
        return new HistoryItem(101, new EditChange(history.currentState, EditState.of(snapshot)));
    }
}
