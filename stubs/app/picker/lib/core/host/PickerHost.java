// Stand-in for the image-picker library (outside code, not rebuilt): what the activity that hosts the picker gives it.
package app.picker.lib.core.host;

public interface PickerHost {
    PickerDelegate createDelegate();

    HostCallbacks createCallbacks();

    void openFilterActivity();

    int getOrientation();
}
