package unnamed

import androidx.room.RoomDatabase
import com.belrelix.second.phone.core.database.SPhoneDatabase

/** The server's settings for the account that the app keeps (the RemoteConfigDb row). */
interface AccountProvider {
    suspend fun getRemoteConfig(): RemoteConfig
}

/**
 * Reads the stored settings row (written by RemoteConfigDao); before the first one is stored the
 * system phone number is empty, so it matches no contact.
 */
class StoredRemoteConfigProvider(private val database: SPhoneDatabase) : AccountProvider {
    override suspend fun getRemoteConfig(): RemoteConfig =
        CoroutinesRoomHelper.execute(database as RoomDatabase, { connection ->
            connection.prepare("SELECT systemPhoneNumber FROM RemoteConfigDb ORDER BY id DESC LIMIT 1").use { statement ->
                RemoteConfig(if (statement.step()) statement.getText(0) else "")
            }
        }, true, false)
}
