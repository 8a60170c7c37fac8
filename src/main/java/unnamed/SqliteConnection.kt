package unnamed

/**
 * Implementations that don't override inTransaction throw NotImplementedException when it is
 * called.
 */
interface SqliteConnection : AutoCloseable {
    /**
     * Returns the transaction state.
     */
    fun inTransaction(): Boolean =
        throw NotImplementedException(
            "$this does not implement inTransaction()."
        )

    /**
     * Creates a prepared [SqliteStatement].
     */
    fun prepare(sql: String): SqliteStatement
}
