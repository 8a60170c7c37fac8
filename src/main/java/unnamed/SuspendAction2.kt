package unnamed

interface SuspendAction2 {

    /**
     * Runs the action; a failure when it could not be done.
     */
    suspend fun execute(): Result<Unit>
}
