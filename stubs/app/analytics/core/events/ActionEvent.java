// Stand-in for the analytics backend's action event (outside service): report() keeps "name:value" in memory.
package app.analytics.core.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionEvent {
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());
    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ActionEvent build() {
        return this;
    }

    public void report() {
        REPORTED.add(name + ":" + value);
    }
}
