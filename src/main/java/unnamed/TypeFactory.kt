/*
 * Open-helper factory that builds a new FrameworkSqliteOpenHelper on each create call, passing the
 * configuration's context, name, callback, directory flag and data-loss flag straight through.
 */
package unnamed

class TypeFactory : SqliteOpenHelper.Factory {
    override fun create(configuration: SqliteOpenHelper.Configuration): SqliteOpenHelper {
        return FrameworkSqliteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

}
