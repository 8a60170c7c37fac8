package unnamed

/**
 * Stores the next version of [dataStore] in [version], writes [newData] and, if [updateCache]
 * is set, updates the cached value with the new data and version.
 */
internal suspend fun <T> StorageWriteScope.writeData(
    version: CountHolder,
    dataStore: DataStoreImpl<T>,
    newData: T,
    updateCache: Boolean
) {
    val counter = dataStore.versionCounter()
    // The version is taken before writing so the cache entry can record it.
    version.count = counter.nextVersion()

    write(newData)

    if (updateCache) {
        // A null value is stored with hash 0.
        dataStore.cache.update(ResolvedValue(newData?.hashCode() ?: 0, version.count, newData))
    }
}
