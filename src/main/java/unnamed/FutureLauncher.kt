/*
 * Builds a future together with its setter and submits a TaskRunnable to the executor, which must
 * be a SerialExecutor. Any exception during submission goes into the future's failure. A fresh
 * NoOpListener2 is always returned.
 */
package unnamed

fun launchTask(
    mp: MathUtils,
    mpTask: String,
    executor: TaskExecutor,
    task: () -> Unit
): NoOpListener2 {
    val listener = ResultFuture(TaskState.initial)
    val future = FutureAdapter.FutureBuilder<Any>()
    val setter = FutureAdapter.FutureSetter(future)
    future.setter = setter
    future.tag = OperationTag::class.java
    try {
        val runnableTask = TaskRunnable(mp, mpTask, task, listener, future)
        (executor as SerialExecutor).execute(runnableTask)
        // The tag changes from OperationTag to Unit only after execute returns without throwing.
        future.tag = Unit
    } catch (ex: Exception) {
        setter.fail(ex)
    }
    return NoOpListener2()
}
