/*
 * Runs the worker in workerContext, turns every outcome into a Result, then resolves it in one
 * database transaction.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun WorkerWrapper.runWorkerWrapper(): Any {
    val resolution = try {
        withContext(workerContext) {
            runWorker()
        }
    } catch (exception: WorkerResultException) {
        WorkerWrapper.Result.Success(exception.result)
    } catch (e: CancellationException) {
        WorkerWrapper.Result.Failure(0)
    } catch (e: Throwable) {
        WorkLogger.get().error(WORKER_WRAPPER_TAG, "Unexpected error in WorkerWrapper", e)
        WorkerWrapper.Result.Failure(0)
    }
    return workDatabase.runInTransaction(ResolutionCallable(resolution, this)::call)
}
