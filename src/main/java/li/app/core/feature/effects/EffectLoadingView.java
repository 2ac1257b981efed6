package li.app.core.feature.effects;

/** A page that shows while an effect is being made. */
public interface EffectLoadingView {
    void showLoading();

    void hideLoading();
}
