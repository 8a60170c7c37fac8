package unnamed

/** Flags stored under a name, once set never cleared (DataStoreBooleanRepository). */
interface BooleanRepository {
    suspend fun setBoolean(key: String)

    suspend fun getBoolean(key: String): Boolean
}
