package li.app.core.feature.action;

/** Keeps the source last submitted for its effect, for the page that makes it. */
public final class ItemPresenter {
    public static volatile ItemAction.Source submitted;

    private ItemPresenter() {
    }

    public static void submit(ItemAction.Source source) {
        if (source != null) {
            submitted = source;
        }
    }
}
