package li.app.core.feature.effects;

/** A page of the effects: its title and tips, and its being shown and hidden. */
public interface EffectPageView {
    void setTitleAndTips(String title, String tips);

    void reportPageShow();

    void onPageInvisible();
}
