/*
 * LiveData that starts a pending call's run block when it gains an observer, and launches its
 * cancel block when it loses them all.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PendingCallRunner<T> : MediatorLiveData<T>() {

    var pendingCall: PendingCall<T>? = null

    suspend fun awaitCompletion() {
    }

    override fun onInactive() {
        super.onInactive()
        pendingCall?.apply {
            if (cancellationJob == null) {
                cancellationJob = scope.launch(Dispatchers.Main.immediate) { cancelBlock() }
            } else {
                error("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    override fun onActive() {
        super.onActive()
        pendingCall?.apply {
            // Becoming active again cancels any pending cancel job, and runBlock is launched only
            // once per call.
            cancellationJob?.cancel()
            cancellationJob = null
            if (runningJob == null) {
                runningJob = scope.launch { runBlock() }
            }
        }
    }
}
