// Stand-in for the image-picker library (outside code, not rebuilt): the open pickers, newest last.
package app.picker.lib.core.task;

import java.util.ArrayList;
import java.util.List;

public final class TaskStack {
    public static final TaskStack INSTANCE = new TaskStack();
    private final List<PickerTask> tasks = new ArrayList<>();

    public List<PickerTask> tasks() {
        return tasks;
    }

    public PickerTask peek() {
        return tasks.isEmpty() ? null : tasks.get(tasks.size() - 1);
    }
}
