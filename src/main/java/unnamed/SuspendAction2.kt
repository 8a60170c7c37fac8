package unnamed

interface SuspendAction2 {

    /**
     * Runs the action; the result is untyped and may be null.
     */
    suspend fun execute(): Any?
}
