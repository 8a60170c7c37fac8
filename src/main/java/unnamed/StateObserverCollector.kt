/*
 * Starts a timed run only if the observer is not closed, not already running, and is either
 * unfinished or restartable.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StateObserverCollector(private val owner: StateObserver, private val delayMillis: Long) {
    suspend operator fun invoke(collector: FlowCollector) {

        when {
            owner.state == ObserverState.Closed -> return
            owner.state == ObserverState.Running -> return
            owner.state == ObserverState.Finished && !StateObserver.canRestart(owner.source) -> return
        }
        owner.state = ObserverState.Running

        val holder = createStateHolder()
        // The holder identifies this run, so a later run that replaces job stops this delayed task
        // from marking the observer Finished.
        owner.job = holder

        owner.host.scope.launch {
            // For example, with delayMillis 500 the state becomes Finished about 500 ms after
            // starting, unless a newer run has replaced job.
            delay(delayMillis)

            if (owner.job == holder) {
                owner.state = ObserverState.Finished
            }
        }
    }
}
