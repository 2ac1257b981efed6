package app.filter.engine.core.base.preset;

/** A preset filter: its id, its name and whether it must be paid for. */
public class FilterItem {
    public final int id;
    public final String name;
    public final boolean paid;

    public FilterItem(int id, String name, boolean paid) {
        this.id = id;
        this.name = name;
        this.paid = paid;
    }

    @Override
    public String toString() {
        return name;
    }
}
