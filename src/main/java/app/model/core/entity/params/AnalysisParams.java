package app.model.core.entity.params;

import java.io.Serializable;

/** Where a result page was opened from: source, action and type. */
public class AnalysisParams implements Serializable {
    public String source;
    public String action;
    public int type;
}
