package app.photo.editor.base.filter;

/** A filter applied to the background picture: its id and strength. */
public class FilterData {
    public String id;
    public float intensity = 1.0F;
}
