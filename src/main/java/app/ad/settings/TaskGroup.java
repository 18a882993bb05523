/*
 * Mutable pair of a name and a task list, each field tagged with a NameAlias string.
 */
package app.ad.settings;

import java.util.Collection;
import java.util.List;

public final class TaskGroup {

    @NameAlias("r1")
    private String name = "";

    @NameAlias("q1")
    private List<TaskInfo> tasks;

    public final boolean hasTasks() {
        Collection<TaskInfo> tasks = this.tasks;
        // A null list and an empty list both count as having no tasks.
        return tasks != null && !tasks.isEmpty();
    }

    public final void setTasks(List<TaskInfo> tasks) {
        // Stores the reference itself, so later changes to the caller's list show through
        // getTasks.
        this.tasks = tasks;
    }

    public final String getName() {
        return name;
    }

    public final List<TaskInfo> getTasks() {
        return tasks;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
