/*
 * Adds a nullable trace_tag text column, defaulting to NULL, to the WorkSpec table during a schema
 * migration.
 */
package unnamed

class AddTraceTagMigration(
    startVersion: Int,
    endVersion: Int,
) : SchemaMigration(startVersion, endVersion) {

    override fun migrate(connection: SqliteConnection) {
        connection.execute("ALTER TABLE `WorkSpec` ADD COLUMN `trace_tag` TEXT DEFAULT NULL")
    }
}
