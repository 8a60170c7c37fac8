/*
 * Turns connection callbacks into a StateFlow of Result. A connect sets Loading, an error sets
 * Failure with its throwable, and disconnect goes back to Idle before closing the config store.
 * The callback is set on eventSource during construction, and received codes are only logged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.PremiumStatusSource.Result

class ConnectionStateManager(
    val config: PreferenceStore,
    val eventSource: UiCallbacks,
    val connection: ConnectionManager
) : PremiumStatusSource {

    /**
     * Starts Idle. Within this class, only the callback and disconnect write it, and state exposes
     * it read-only.
     */
    val stateHolder = MutableStateFlow<Result>(Result.Idle)
    override val state: StateFlow<Result> = stateHolder.asStateFlow()

    init {
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        eventSource.setConnectionCallback(object : ConnectionCallback {
            override fun onConnected() {
                this@ConnectionStateManager.stateHolder.update { Result.Loading }
            }

            override fun onError(e: Throwable) {
                this@ConnectionStateManager.stateHolder.update { Result.Failure(e) }
            }

            override fun onCodeReceived(payload: ConnectionMessage.Code) {
                AppLogger.d(payload)
            }
        })

        scope.launch { }
    }

    override fun disconnect() {
        stateHolder.update { Result.Idle }
        config.close()
    }
}
