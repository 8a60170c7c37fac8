/*
 * Reads the stored value, then runs each queued init task against a collector that shares that
 * value, the lock and the completion flag. It then marks initialization complete and returns the
 * final value with its hash and the coordinator's version.
 */
package unnamed

public suspend fun <T> DataStoreImpl<T>.initDataStore(
    initializer: DataStoreImpl<T>.InitDataStore,
): Data<T> {
    val mutex = Locks.create()
    val initializationComplete = BooleanValue()
    val currentData = LatestJobHolder<T>()
    currentData.value = readData(true).value

    val api =
        InitDataStoreCollector(
            mutex = mutex,
            initializationComplete = initializationComplete,
            currentData = currentData,
            dataStore = this@initDataStore,
        )

    initializer.initTasks?.forEach { transform ->
        transform(api)
    }
    // A later call finds null here and runs no tasks.
    initializer.initTasks = null

    mutex.lock()
    try {
        initializationComplete.value = true
    } finally {
        mutex.unlock(null)
    }

    val data = currentData.value
    val hashCode = data?.hashCode() ?: 0
    return Data(hashCode, coordinator.getVersion(), data)
}
