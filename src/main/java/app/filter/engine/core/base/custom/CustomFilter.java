package app.filter.engine.core.base.custom;

/** A filter the user made: its id, its name and whether it must be paid for. */
public class CustomFilter {
    public final int id;
    public final String name;
    public final boolean paid;

    public CustomFilter(int id, String name, boolean paid) {
        this.id = id;
        this.name = name;
        this.paid = paid;
    }

    @Override
    public String toString() {
        return name;
    }
}
