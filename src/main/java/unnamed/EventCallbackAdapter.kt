package unnamed

/**
 * Adapter from [StateSetter] to [AppDatabase.Callback].
 */
internal class EventCallbackAdapter(
    private val callback: StateSetter
) : AppDatabase.Callback() {
    /**
     * Passes the database straight to the wrapped callback.
     */
    override fun dispatch(db: SqlDatabase) = callback.invoke(db)
}
