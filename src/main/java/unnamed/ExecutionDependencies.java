/*
 * Bundles an executor, event store, work scheduler and task runner into one value that can be
 * passed around together; every field is final and set only by the constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionDependencies {
    public final Executor executor;
    public final EventStore eventStore;

    public final WorkScheduler workScheduler;
    public final TaskRunner taskRunner;

    public ExecutionDependencies(Executor executor, EventStore eventStore, WorkScheduler workScheduler, TaskRunner taskRunner) {

        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.taskRunner = taskRunner;

    }
}
