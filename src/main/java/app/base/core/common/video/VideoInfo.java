package app.base.core.common.video;

import java.io.Serializable;

// A made video: its file and size.
public class VideoInfo implements Serializable {
    public final String path;
    public final int width;
    public final int height;

    public VideoInfo(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    // Width over height; 1 when the size is unknown.
    public double getRatio() {
        return width > 0 && height > 0 ? (double) width / height : 1.0;
    }
}
