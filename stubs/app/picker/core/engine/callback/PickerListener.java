// Stand-in for the image-picker library's default event listener (outside code): it keeps nothing.
package app.picker.core.engine.callback;

public class PickerListener {
}
