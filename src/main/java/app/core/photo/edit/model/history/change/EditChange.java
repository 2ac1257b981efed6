package app.core.photo.edit.model.history.change;

import app.core.photo.edit.model.history.EditState;

/** A change of the photo: the state before and after it. */
public class EditChange {
    public final EditState before;
    public final EditState after;

    public EditChange(EditState before, EditState after) {
        this.before = before;
        this.after = after;
    }
}
