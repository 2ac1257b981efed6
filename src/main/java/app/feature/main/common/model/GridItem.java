package app.feature.main.common.model;

/** An entry of the home's grid popup: its title. */
public class GridItem {
    private final String title;

    public GridItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
