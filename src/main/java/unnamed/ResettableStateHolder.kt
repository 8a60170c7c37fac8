/*
 * Start, stop and reset controls for a component whose RecorderState is observed as a StateFlow.
 */
package unnamed

interface ResettableStateHolder {
    fun start()

    fun stop()

    val state: kotlinx.coroutines.flow.StateFlow<RecorderState>

    fun reset()
}
