package app.analysis.core.data.params;

/** The editing job a panel serves: the group id (as text) and the template chosen by default. */
public class AnalysisParams {
    public String idText;
    public String defaultTitle;

    public AnalysisParams(String idText, String defaultTitle) {
        this.idText = idText;
        this.defaultTitle = defaultTitle;
    }
}
