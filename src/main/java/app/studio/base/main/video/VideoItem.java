package app.studio.base.main.video;

/** A video of the feed: its id, width-over-height ratio and cover image (a content list's ListItem is one). */
public class VideoItem {
    public final int id;
    public final double ratio;
    public final String coverUrl;

    public VideoItem(int id, double ratio, String coverUrl) {
        this.id = id;
        this.ratio = ratio;
        this.coverUrl = coverUrl;
    }

    public int getId() {
        return id;
    }

    public double getRatio() {
        return ratio;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
