/*
 * Suspend contract for item migration: a per-item check, a per-item transform and a cleanup step.
 */
package unnamed

interface ItemMigrator<T> {
    suspend fun shouldMigrate(item: T): Boolean
    suspend fun migrate(item: T): T
    suspend fun cleanUp()
}
