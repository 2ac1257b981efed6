package app.camera.core.main.editor.host;

import app.edit.data.DataProvider;
import app.edit.param.ParamItem;

/** The screen that holds the camera's editor panel: it hands each parameter its data. */
public interface EditorHost {
    DataProvider getDataProvider(ParamItem info);
}
