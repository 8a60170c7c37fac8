/*
 * Runs one initialization transform on the held value under a lock, writing to the store only when
 * the value changes, and rejects any call made after initialization is marked complete.
 */
package unnamed

class InitDataStoreCollector<T>(
    private val mutex: LockHandle,
    private val initializationComplete: BooleanValue,
    private val currentData: LatestJobHolder<T>,
    private val dataStore: DataStoreImpl<T>,
) : InitializerApi<T> {
    override suspend fun transformAndWrite(
        transform: MigrationRunnerCoroutine<T>,
    ): T {
        mutex.lock()
        try {
            // initDataStore sets this flag to true under this same lock.
            check(!initializationComplete.value) {
                "InitializerApi.updateData should not be called after initialization is" +
                        " complete."
            }
            val curData = currentData
            val newData = transform(curData.value)

            // An equal result skips writeData and leaves currentData unchanged.
            if (newData != curData.value) {
                dataStore.writeData(newData, isUpdate = false)
                currentData.value = newData
            }
            return currentData.value
        } finally {
            mutex.unlock(null)
        }
    }
}
