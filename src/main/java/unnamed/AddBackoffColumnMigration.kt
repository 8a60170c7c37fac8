/*
 * Upgrades the schema between the given versions by altering `WorkSpec` in place, so existing rows
 * read NULL in the new integer column.
 */
package unnamed

/** Adds the `backoff_on_system_interruptions` column to `WorkSpec`. */
class AddBackoffColumnMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: DatabaseConnection) {
        SqliteHelpers.execute(
            connection = connection,
            sql = "ALTER TABLE `WorkSpec` ADD COLUMN `backoff_on_system_interruptions`" +
                " INTEGER DEFAULT NULL",
        )
    }
}
