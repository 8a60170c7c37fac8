/*
 * A SharingStarted strategy that starts sharing with the first subscriber and then never stops,
 * because it emits no STOP command.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class StartedLazily : SharingStarted {

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        flow {
            // START is emitted only once, when the first subscriber appears
            var started = false
            // Collection continues after START, so later counts, including zero, are seen but
            // ignored.
            subscriptionCount.collect { count ->
                if (count > 0 && !started) {
                    started = true
                    emit(SharingCommand.START)
                }
            }
        }

    override fun toString(): String = "SharingStarted.Lazily"
}
