package app.music;

/** A piece of music to put on a photo: its title, where it is downloaded from, its local file. */
public class MusicItem {
    public String title;
    public String url;
    private String path;
    private String trackId;

    public MusicItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
