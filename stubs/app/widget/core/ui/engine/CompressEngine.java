// Stand-in for the image-picker library's CompressEngine (outside code): the picker's plug-in, with no settings of its own.
package app.widget.core.ui.engine;

public final class CompressEngine {
}
