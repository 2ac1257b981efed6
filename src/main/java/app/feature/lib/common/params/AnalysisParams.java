package app.feature.lib.common.params;

/** What the share page is told about a result: its mode, source, id, image and how it was made. */
public final class AnalysisParams {
    public int modeCode;
    public String sourceTag;
    public String id;
    public String imageUrl;
    public boolean useCache;
    public int count;
}
