package app.main.core.home.model.entry;

/** An entry of the home header's list: its title and the link it opens. */
public class HomeItem {
    public final String title;
    public final String link;

    public HomeItem(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
