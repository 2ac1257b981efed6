package app.common.core.model.analytics;

/** Where a screen was entered from, for the events it reports. */
public class AnalysisParams {
    public String entry;
    public String module;
    public String page;
}
