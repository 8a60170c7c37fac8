package unnamed

import androidx.datastore.core.DataMigration

/**
 * Threads the data through each migration in list order, recording a cleanup task for every
 * migration that ran.
 */
class MigrationRunnerCoroutine(
    private val migrations: List<DataMigration<Any?>>,
    private val result: ArrayList<MigrationCleanupCoroutine>
) : suspend (Any?) -> Any? {
    override suspend fun invoke(initial: Any?): Any? {
        var param = initial
        for (migration in migrations) {
            // A skipped migration gets no cleanup, and the value passes unchanged to the next.
            if (migration.shouldMigrate(param)) {
                result.add(MigrationCleanupCoroutine(migration))
                param = migration.migrate(param)
            }
        }
        return param
    }
}
