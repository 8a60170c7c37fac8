/*
 * A flow over a zero-filled IntArray of size ints; collect never returns normally.
 */
package unnamed

class SharedStateHolder(size: Int) {

    private val state = FunctionsKt.stateFlowOf(IntArray(size))

    suspend fun collect(
        action: Action1
    ): Nothing =
        state.collect(
            collector = action
        )
}
