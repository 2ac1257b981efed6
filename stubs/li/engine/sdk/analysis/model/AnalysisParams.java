// Stand-in for the face-analysis SDK's request parameters (outside service that can't be had); the app only passes it on.
package li.engine.sdk.analysis.model;

public class AnalysisParams {
    public int type;
    public String tag;
    public String resultText;
    public boolean cached;
    public String id;
    public int mode;
}
