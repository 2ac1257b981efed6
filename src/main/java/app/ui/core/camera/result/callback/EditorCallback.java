/*
 * Three hooks for an editing flow: start, result with an EditResult, and dismiss.
 */
package app.ui.core.camera.result.callback;

public interface EditorCallback {
    void onStart();

    void onResult(app.model.core.entity.result.EditResult result);

    void onDismiss();
}
