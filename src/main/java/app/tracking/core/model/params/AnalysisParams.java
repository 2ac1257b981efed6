package app.tracking.core.model.params;

import java.io.Serializable;

/** Where a screen was opened from, handed on in its intent: page, source, scene, tag and image. */
public class AnalysisParams implements Serializable {
    public String pageName;
    public String source;
    public String scene;
    public String tagName;
    public String imageUrl;
}
