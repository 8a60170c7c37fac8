/*
 * Wraps createSchedulers as a six-argument function object. invoke casts each untyped argument to
 * its expected type, builds a system job scheduler and enables SystemJobService. It then logs this
 * and returns that scheduler together with a batch scheduler. The shared INSTANCE records the
 * arity, owner class, name and JVM signature of the target.
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService

/** Function reference to createSchedulers; builds the system job scheduler and the batch scheduler. */
class CreateSchedulersReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionRef(arity, owner, name, signature, flags), SixArgFunction {
    /**
     * Arguments must arrive in signature order: context, configuration, task executor, database,
     * trackers, processor. An argument of the wrong type fails with ClassCastException at its
     * cast.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any {
        val context = first as Context
        val configuration = second as Configuration
        val taskExecutor: TaskRunner = third as TaskRunner
        val database: WorkDatabase = fourth as WorkDatabase
        val trackers: ConstraintTrackers = fifth as ConstraintTrackers
        val processor: WorkProcessor = sixth as WorkProcessor
        val tag = WorkSchedulers.TAG
        val systemJobScheduler: Scheduler =
            JobSchedulerUtils(
                context,
                database,
                configuration
            )
        // The service is enabled before the list is returned, so it is on whenever these
        // schedulers are handed out.
        ComponentSwitch.setEnabled(context, SystemJobService::class.java, true)
        WorkLog.get().log(WorkSchedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService")
        // The system job scheduler comes first. The batch scheduler receives the processor and
        // task executor both directly and through its WorkLauncher.
        return listOf<Scheduler>(
            systemJobScheduler,
            BatchScheduler(
                context,
                configuration,
                trackers,
                processor,
                WorkLauncher(processor, taskExecutor), taskExecutor
            )
        )
    }

    companion object {
        /**
         * Arity 6 matches the six invoke parameters and the six types in the signature, which also
         * declares a List return.
         */
        val INSTANCE = CreateSchedulersReference(
            6,
            SchedulerSetup::class.java,
            "createSchedulers",
            "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
            1
        )
    }
}
