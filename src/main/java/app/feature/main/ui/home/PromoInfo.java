/*
 * Immutable holder of one floating promotion's settings, filled once by the constructor and read
 * through getters; it does no checking of its own.
 */
package app.feature.main.ui.home;

/** The floating promotion of the home: its picture, size, place and what a tap opens. */
public final class PromoInfo {
    /**
     * isShow returns this flag as given; nothing here ties it to whether imageUrl or link is set.
     */
    private final boolean show;
    private final String imageUrl;
    private final String link;
    private final String packageName;
    private final int actionType;
    private final int imageWidth;
    private final int imageHeight;
    private final float widthRatio;
    private final float bottomRatio;

    /**
     * Every value is stored as passed, so null strings, zero sizes or zero ratios reach readers
     * unchanged and they must handle them.
     */
    public PromoInfo(boolean show, String imageUrl, String link, String packageName, int actionType,
                     int imageWidth, int imageHeight, float widthRatio, float bottomRatio) {
        this.show = show;
        this.imageUrl = imageUrl;
        this.link = link;
        this.packageName = packageName;
        this.actionType = actionType;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.widthRatio = widthRatio;
        this.bottomRatio = bottomRatio;
    }

    public boolean isShow() {
        return show;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getActionType() {
        return actionType;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getBottomRatio() {
        return bottomRatio;
    }
}
