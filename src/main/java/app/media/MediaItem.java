package app.media;

/** A video in the video list: its id, title and path. */
public class MediaItem {
    public long id;
    public String title;
    public String path;

    public MediaItem(long id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public final long getId() {
        return id;
    }
}
