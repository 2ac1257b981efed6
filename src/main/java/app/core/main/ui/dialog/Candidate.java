package app.core.main.ui.dialog;

/** One processed image the server returns: its URL, its option id and the source image it came from. */
public final class Candidate {
    public final String url;
    public final int index;
    public final String source;

    public Candidate(String url, int index, String source) {
        this.url = url;
        this.index = index;
        this.source = source;
    }

    public final String getUrl() {
        return url;
    }

    public final int getIndex() {
        return index;
    }

    public final String getSource() {
        return source;
    }

    public final String getContent() {
        return url;
    }
}
