// Stand-in for the image-picker library (outside code, not rebuilt): its default thumbnail loader.
package app.picker.lib.engine.impl;

public final class DefaultImageLoader {
}
