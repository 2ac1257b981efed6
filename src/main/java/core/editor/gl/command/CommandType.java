package core.editor.gl.command;

/** What a layer command asks of the renderer. */
public enum CommandType {
    Modify,
    Remove,
    RemoveAllCommon,
    Switch,
    ExportOneLayerWithoutWatermark,
    ExportAllLayers,
    ExportAllLayersWithoutWatermark
}
