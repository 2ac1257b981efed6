package li.app.core.feature.effects.tricks.select.ui;

import li.app.core.feature.effects.tricks.select.RecognitionResult;

/** Told by the effect-type page of the effect picked and of the user going on to make it. */
public interface OnTricksSelectListener {
    void onComicTypeChanged(RecognitionResult result);

    void onTransform();
}
