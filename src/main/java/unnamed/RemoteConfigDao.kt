package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

/**
 * Room's implementation of the RemoteConfigDb DAO (SPhoneDatabase.getCallDao()): the server's
 * settings (the system phone number) are kept as one row, replaced as a whole in one transaction
 * (runSequence: clear the table, then insert the new row).
 */
class RemoteConfigDao(private val __db: RoomDatabase) : StepRunner() {

    override suspend fun runSequence(configDataSource: RemoteConfigDataSource) {
        performInTransactionSuspending(__db) { super.runSequence(configDataSource) }
    }

    /** Replaces the stored settings with [config] (ReplaceConfigLambda). */
    suspend fun replaceAll(config: RemoteConfigDb) = runSequence(config)

    /** Clears the table. */
    override suspend fun firstStep() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM RemoteConfigDb").use { it.step() }
        }
    }

    /** Clears the table, like [firstStep], outside a replacement. */
    override suspend fun handleResult() = firstStep()

    /** Inserts the row; an id of 0 lets the table assign one. */
    override suspend fun secondStep(configDataSource: RemoteConfigDataSource) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `RemoteConfigDb` (`id`,`systemPhoneNumber`) VALUES (nullif(?, 0),?)").use {
                it.bindLong(1, configDataSource.id)
                it.bindText(2, configDataSource.systemPhoneNumber)
                it.step()
            }
        }
    }
}
