package app.source.model;

/** Where a material came from (its source's name and url). */
public class SourceInfo {
    public String name;
    public String url;

    public SourceInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
