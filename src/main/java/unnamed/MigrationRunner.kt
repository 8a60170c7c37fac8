package unnamed

/**
 * Runs the data [migrations] through the given initializer API.
 */
class MigrationRunner(val migrations: List<ItemMigrator<Any>>) {
    /** Runs all migrations. */
    suspend fun run(api: MigrationApi) {
        // Passes the whole list and the api to DataMigrations in one call.
        DataMigrations.runAll(migrations, api)
    }
}
