package li.app.core.feature.effects.tricks.select.ui;

/** The source an effect is made for: its name, and the id and report key registered for it. */
public final class FilterPresenter {
    public final String source;
    public final int id;
    public final String key;

    public FilterPresenter(String source, int id, String key) {
        this.source = source;
        this.id = id;
        this.key = key;
    }
}
