package unnamed

interface SuspendTask2 {
    /**
     * Suspends, so it may only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Any?
}
