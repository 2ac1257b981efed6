package app.camera.core.edit.ui.panel.frame;

import android.app.ActivityThread;

import java.io.File;

/**
 * Where downloaded frames are kept: one folder a frame, under the app's files.
 */
public final class FrameStorage {
    public static final FrameStorage INSTANCE = new FrameStorage();

    public File getFrameDir(String fileName) {
        return new File(new File(ActivityThread.currentApplication().getFilesDir(), "frames"), fileName);
    }
}
