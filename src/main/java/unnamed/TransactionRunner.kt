package unnamed

/**
 * Two suspending entry points, both taking no arguments and returning nothing.
 */
internal interface TransactionRunner {
    suspend fun runInTransaction()

    suspend fun runInTransactionAsync()
}
