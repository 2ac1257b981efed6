package app.picker.core.media.engine;

/**
 * The capture screen's plug-in for the picker; handed to the picker with its config.
 */
public class PickerCompressor {
}
