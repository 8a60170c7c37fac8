/*
 * Keeps everything a SchedulerNotifyTask needs: the schedulers list, the work configuration and
 * the WorkDatabase, plus the executor that runs the task. The constructor takes a
 * SerialTaskExecutor but stores it as a plain Executor. Every finish event creates a new task.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkDispatcher implements WorkExecutionListener {

    public final Executor executor;
    public final List schedulers;
    public final androidx.work.a configuration;
    public final WorkDatabase workDatabase;

    public WorkDispatcher(SerialTaskExecutor executor, List schedulers, androidx.work.a configuration,
            WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    // Hands the finished work over to the schedulers on the executor
    @Override
    public final void onWorkFinished(WorkId id, boolean executionFlag) {
        SchedulerNotifyTask task = new SchedulerNotifyTask(schedulers, id, configuration, workDatabase);
        executor.execute(task);
    }
}
