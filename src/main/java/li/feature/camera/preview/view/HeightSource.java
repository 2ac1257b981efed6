package li.feature.camera.preview.view;

import kotlin.jvm.functions.Function0;

import com.bramerel.edit.free.view.CameraXView;

import app.base.core.util.storage.CameraMath;

/**
 * The height the capture view's preview may take: the view's own, or the screen's before layout.
 */
public final class HeightSource implements Function0<Integer> {
    public final CameraXView view;

    public HeightSource(CameraXView view) {
        this.view = view;
    }

    @Override
    public Integer invoke() {
        return view.getHeight() > 0 ? view.getHeight() : CameraMath.screenSize().y;
    }
}
