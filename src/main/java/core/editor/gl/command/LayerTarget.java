package core.editor.gl.command;

/** Which layer a command addresses: the background, the watermark, or a common layer by id. */
public enum LayerTarget {
    Common,
    Background,
    Watermark
}
