/*
 * Runs a worker for a WorkerWrapper. For expedited work below Android S, it first prepares
 * execution on the configured executor. It then logs, starts the work and suspends until the
 * future completes.
 */
package unnamed

import android.os.Build
import com.google.common.util.concurrent.ListenableFuture
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class RunWorkerCoroutine(
    private val wrapper: WorkerWrapper,
    private val worker: ListenableWorker,
    private val request: WorkRequest
) {
    suspend fun run(coroutineScope: CoroutineScope): Any? =
        with(wrapper) {
            // On Android S and later this preparation step is skipped.
            if (workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                withContext(config.executor.asCoroutineDispatcher()) {
                    request.prepareForExecution(worker, workSpec, context)
                }
            }
            Logger3.getInstance()
                .debug(tag, "Starting work for ${workSpec.workerClassName}")
            val futureResult: ListenableFuture<ListenableWorker.Result> = worker.startWork()
            // The awaited result becomes run's return value.
            futureResult.await(worker)
        }
}
