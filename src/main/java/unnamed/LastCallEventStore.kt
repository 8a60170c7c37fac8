package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's CallEventLogger: holds the event of the last call that ended, until log(null) clears it.
 */
class LastCallEventStore : CallEventLogger {

    private val lastEvent = MutableStateFlow<CallEndedEvent?>(null)

    /** The last call that ended, or null when none is pending. */
    val lastCallEnded: StateFlow<CallEndedEvent?> = lastEvent.asStateFlow()

    override fun log(event: CallEndedEvent?) {
        lastEvent.value = event
    }
}
