/*
 * Sends the effect-type page's analytics events through EventLogger, each carrying the stored
 * source and the recognized type. Every public track method passes a fixed event name to track, so
 * setSource has to run before the first event, or events carry the initial empty source.
 */
package li.app.core.feature.effects.tricks.select.tracking;

import li.app.core.feature.effects.tricks.select.RecognitionResult;
import li.common.base.util.EventLogger;

/** The effect-type page's analytics: each event with the source and the effect type. */
public class TricksSelectTracker {
    public String source = "";

    public void setSource(String source) {
        this.source = source;
    }

    private void track(String event, RecognitionResult result) {
        // A null result is logged with a null type rather than failing.
        EventLogger.log(event, source, result != null ? result.getType() : null);
    }

    public void trackTypeSelect(RecognitionResult result) {
        track("tricks_type_select", result);
    }

    public void trackTransformClick(RecognitionResult result) {
        track("tricks_transform_click", result);
    }

    public void trackBackClick(RecognitionResult result) {
        track("tricks_back_click", result);
    }

    public void trackPageShow(RecognitionResult result) {
        track("tricks_page_show", result);
    }

    public void trackBackPress(RecognitionResult result) {
        track("tricks_back_press", result);
    }
}
