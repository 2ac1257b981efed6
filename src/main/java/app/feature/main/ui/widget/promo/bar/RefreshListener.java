package app.feature.main.ui.widget.promo.bar;

/** Told when the user pulls the promotion bar to refresh it. */
public interface RefreshListener {
    void onRefresh();
}
