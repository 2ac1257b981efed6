/*
 * Wraps one RenderSnapshot as a history state; of does the same as the constructor, and neither
 * rejects a null snapshot.
 */
package app.core.photo.edit.model.history;

import app.core.photo.edit.render.RenderSnapshot;

/** One state of the edited photo. */
public class EditState {
    public final RenderSnapshot snapshot;

    public EditState(RenderSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public static EditState of(RenderSnapshot snapshot) {
        return new EditState(snapshot);
    }
}
