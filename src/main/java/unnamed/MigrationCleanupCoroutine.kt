/*
 * Suspending wrapper that runs one DataStore migration's cleanUp step when invoked.
 */
package unnamed

import androidx.datastore.core.DataMigration

class MigrationCleanupCoroutine(private val migration: DataMigration<Any?>) : suspend () -> Unit {
    override suspend fun invoke() {
        migration.cleanUp()
    }
}
