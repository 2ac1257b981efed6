// Stand-in for the image-picker library's default result callback (outside code): it keeps nothing.
package app.picker.core.engine.callback;

public class PickerCallback {
}
