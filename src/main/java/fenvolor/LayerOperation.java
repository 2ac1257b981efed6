package fenvolor;

import android.graphics.RectF;

import java.util.ArrayList;

import core.editor.gl.command.LayerCommand;

/** The touch view over the GL layer view: told of the renderer's layer changes, and telling of its own matrix changes. */
public interface LayerOperation {
    void onLayersChanged(ArrayList<LayerCommand> layers);

    void invalidate();

    void setOnMatrixChangeListener(OnMatrixChangeListener listener);

    interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }
}
