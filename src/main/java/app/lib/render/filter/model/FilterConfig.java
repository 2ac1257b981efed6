package app.lib.render.filter.model;

/** An adjustment filter: its name and strength. */
public class FilterConfig {
    public String name;
    public float value;
}
