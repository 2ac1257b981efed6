// Stand-in for the image-picker library (outside code, not rebuilt): its default camera (the system camera).
package app.picker.lib.engine.impl;

public final class DefaultCameraEngine {
}
