package app.panel.model;

/** What a panel shows: its title and its order value (the base value 21150, plus its number). */
public class PanelInfo {
    public int titleRes;
    public int value;

    public PanelInfo(int titleRes, int value) {
        this.titleRes = titleRes;
        this.value = value;
    }
}
