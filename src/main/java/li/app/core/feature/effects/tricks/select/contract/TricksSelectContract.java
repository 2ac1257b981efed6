package li.app.core.feature.effects.tricks.select.contract;

import java.util.List;

import li.app.core.feature.effects.EffectLoadingView;
import li.app.core.feature.effects.EffectPageView;
import li.app.core.feature.effects.tricks.select.RecognitionResult;

/** The effect-type page: it shows the effects made from the source and the one picked. */
public interface TricksSelectContract extends EffectPageView, EffectLoadingView {
    void showComicTypes(List<RecognitionResult> list);

    void onComicTypeSelected(RecognitionResult result, int position);
}
