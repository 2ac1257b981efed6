package app.studio.core.base.media.model;

import app.common.core.media.size.AspectRatio;

/**
 * The picture ratios a camera offers, and the size last chosen for its preview.
 */
public enum FileEvent {
    RATIO_4_3(4, 3),
    RATIO_16_9(16, 9);

    public static int selectedWidth;
    public static int selectedHeight;

    public final int x;
    public final int y;

    FileEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio toAspectRatio(FileEvent event) {
        return new AspectRatio(event.x, event.y);
    }
}
