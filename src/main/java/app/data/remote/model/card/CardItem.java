package app.data.remote.model.card;

/** A home card (tab, float or list entry) as the server sends it. */
public class CardItem {
}
