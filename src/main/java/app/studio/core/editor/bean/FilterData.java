package app.studio.core.editor.bean;

/** The filter chosen last: from the presets (type 0) or the user's own (1), and its strength (0..1). */
public class FilterData {
    public int type;
    public Object selectedFilter;
    public float intensity;

    public FilterData(int type, Object selectedFilter, float intensity) {
        this.type = type;
        this.selectedFilter = selectedFilter;
        this.intensity = intensity;
    }
}
