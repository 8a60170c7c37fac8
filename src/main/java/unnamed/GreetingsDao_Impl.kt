package unnamed

class GreetingsDao_Impl(val database: AppDatabase) : GreetingsDaoQueries {
    val insertAdapter = GreetingInsertAdapter(8)

    init {
        GreetingUpdateAdapter(7)
    }

    /**
     * The callable takes name before id, the reverse of this method's parameters.
     */
    override suspend fun insertGreeting(id: Long, name: String) {
        TaskAwaiter.execute(database, InsertGreetingCallable(name, id), false, true)
    }

    /**
     * Unlike the insert and update calls, the executor's result is returned to the caller.
     */
    override suspend fun deleteAll(): Any? =
        TaskAwaiter.execute(database, DeleteAllCallable(), true, false)

    override suspend fun renameGreeting(name: String, uuid: String) {
        TaskAwaiter.execute(database, RenameGreetingCallable(name, uuid, 0), false, true)
    }

    /**
     * Re-queries and emits again whenever the GreetingsDb table changes.
     */
    override fun getGreetingsFlow(): QueryFlow =
        RoomFlowHelper.createFlow(database, false, arrayOf("GreetingsDb"), GreetingsFlowCallable())

    override suspend fun deleteById(id: Long?): Any? =
        TaskAwaiter.execute(database, DeleteByIdCallable(id), true, false)

    override suspend fun clearSelection(): Any? =
        TaskAwaiter.execute(database, ClearSelectionCallable(), true, false)

    override suspend fun updateRange(start: Long, end: Long) {
        // All statements of the selection change run in one transaction, so they commit together
        // or not at all.
        TaskAwaiter.executeInTransaction(database, ChangeGreetingsSelectionCoroutine(this, start, end, null))
    }

    override suspend fun updateGreeting(entity: GreetingEntity) {
        TaskAwaiter.execute(database, UpdateGreetingCallable(this, entity), false, true)
    }

    override suspend fun setSelected(selected: Boolean, id: Long) {
        TaskAwaiter.execute(database, SetSelectedCallable(selected, id), false, true)
    }

    override suspend fun removeGreeting(id: Long) {
        TaskAwaiter.execute(database, RemoveGreetingCallable(id), false, true)
    }

    override suspend fun setPlaying(id: Long) {
        TaskAwaiter.execute(database, SetPlayingCallable(id), false, true)
    }
}
