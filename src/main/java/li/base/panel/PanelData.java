package li.base.panel;

/** What a panel shows: its id and title. */
public class PanelData {
    public String id;
    public String title;
}
