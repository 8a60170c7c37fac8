/*
 * Puts work start and stop requests on taskQueue as tasks; enqueueWork passes this scheduler to
 * its task, while enqueueStop passes the dispatcher.
 */
package unnamed

import androidx.work.WorkerParameters

internal class WorkScheduler(
        val dispatcher: Dispatcher,
        val taskQueue: TaskQueue
) {
    fun enqueueWork(c: ComponentFactory5, a: WorkerParameters.RuntimeExtras?) {
        val task = WorkEnqueueTask(this, c, a, 0)
        taskQueue.execute(task)
    }

    fun enqueueStop(c: ComponentFactory5, i: Int) {
        val task = StopWorkTask(dispatcher, c, false, i)
        taskQueue.execute(task)
    }
}
