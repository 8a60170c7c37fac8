/*
 * Stores plain strings and JSON-encoded event, impression and config lists in the app's
 * preferences DataStore through suspend calls. Context and logger come lazily from
 * SolleBexApp.instance, which must be set before any read or write. Each read takes one snapshot
 * of the store, treats an IOException as empty preferences and rethrows any other error. Each
 * write catches any exception, logs it as a local write failure and returns normally.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.core.config.data.entities.JsonConfig
import com.sollebex.lib.core.config.data.entities.JsonMetaItem
import com.sollebex.lib.core.config.domain.repositories.InMemory2ImpressionRepositoryImpl.InMemory2Impression
import com.sollebex.lib.core.config.domain.repositories.InMemoryEventRepositoryImpl.InMemoryEvent
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object PreferenceManager {

    private const val TAG = "PreferenceManager"

    /**
     * Resolved on first access, not at object init; if SolleBexApp.instance is still null, that
     * access throws and the next access tries again.
     */
    private val contextLazy = lazy(ContextProvider)

    /**
     * LoggerProvider builds this on first access. Like contextLazy, a failed attempt leaves it
     * unset, so a later access tries again.
     */
    private val loggerLazy = lazy(LoggerProvider)

    val context: Context
        get() = contextLazy.value

    internal val logger: Logger
        get() = loggerLazy.value

    /**
     * Takes a single snapshot with first() instead of observing, and returns null when key has no
     * entry.
     */
    suspend fun readValue(key: String): String? {
        return context.preferencesStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // An unreadable store becomes an empty snapshot, so the lookup yields null
                    // instead of failing.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .first()
            .toMutablePreferences()[stringPreferencesKey(key)]
    }

    /**
     * Returns an empty list when the key is missing. A failed save leaves an empty string there,
     * which fails to decode and also ends as an empty list.
     */
    suspend fun readEvents(): List<InMemoryEvent> {
        val eventsJson = context.preferencesStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .first()
            .toMutablePreferences()[PreferenceKeys.EVENTS] ?: return emptyList()

        // JSON that cannot be decoded yields an empty list.
        return runCatching {
            AppJson.decodeFromString<List<InMemoryEvent>>(eventsJson) ?: throw NullPointerException("json is null")
        }.getOrNull() ?: emptyList()
    }

    /**
     * Same steps as readEvents, but under PreferenceKeys.IMPRESSIONS. A missing key, an unreadable
     * store or JSON that cannot be decoded all give an empty list.
     */
    suspend fun readImpressions(): List<InMemory2Impression> {
        val impressionsJson = context.preferencesStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .first()
            .toMutablePreferences()[PreferenceKeys.IMPRESSIONS] ?: return emptyList()

        return runCatching {
            AppJson.decodeFromString<List<InMemory2Impression>>(impressionsJson) ?: throw NullPointerException("json is null")
        }.getOrNull() ?: emptyList()
    }

    /**
     * The key is built from the string on each call. A failed edit is only logged, so the caller
     * cannot tell that the value was lost.
     */
    suspend fun saveValue(key: String, value: String) {
        try {
            context.preferencesStore.edit { preferences ->
                preferences[stringPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            logger.logFailure(TAG, AppError.LocalWriteError)
            logger.logException(e, TAG, null)
        }
    }

    /** Saves the list of events as JSON; an encoding failure stores an empty string. */
    suspend fun saveEvents(events: List<InMemoryEvent>) {
        try {
            // Encoding runs before edit, and an encoding error becomes an empty string. Edit still
            // runs and overwrites the earlier events, so readEvents later returns an empty list.
            val eventsJson = runCatching { AppJson.encodeToString<List<InMemoryEvent>>(events) }.getOrNull() ?: ""
            context.preferencesStore.edit { preferences ->
                preferences[PreferenceKeys.EVENTS] = eventsJson
            }
        } catch (e: Exception) {
            logger.logFailure(TAG, AppError.LocalWriteError)
            logger.logException(e, TAG, null)
        }
    }

    /** Saves the list of impressions as JSON; an encoding failure stores an empty string. */
    suspend fun saveImpressions(impressions: List<InMemory2Impression>) {
        try {
            val impressionsJson = runCatching { AppJson.encodeToString<List<InMemory2Impression>>(impressions) }.getOrNull() ?: ""
            context.preferencesStore.edit { preferences ->
                preferences[PreferenceKeys.IMPRESSIONS] = impressionsJson
            }
        } catch (e: Exception) {
            logger.logFailure(TAG, AppError.LocalWriteError)
            logger.logException(e, TAG, null)
        }
    }

    suspend fun saveConfig(config: JsonConfig) {
        try {
            // config is passed where a List<JsonMetaItem> is expected, so it is encoded as that
            // list. An encoding failure stores an empty string under CONFIG.
            val configJson = runCatching { AppJson.encodeToString<List<JsonMetaItem>>(config) }.getOrNull() ?: ""
            context.preferencesStore.edit { preferences ->
                preferences[PreferenceKeys.CONFIG] = configJson
            }
        } catch (e: Exception) {
            logger.logFailure(TAG, AppError.LocalWriteError)
            logger.logException(e, TAG, null)
        }
    }

    /**
     * Function objects fed to lazy(). They throw until SolleBexApp.instance is set.
     */
    private object ContextProvider : () -> Context {
        override fun invoke(): Context {
            val app = SolleBexApp.instance ?: error("SolleBex need to be initialized")
            return app.context
        }
    }

    /**
     * Creates a new logger from the app's loggerFactory. The lazy wrapper keeps the first one that
     * is created successfully.
     */
    private object LoggerProvider : () -> Logger {
        override fun invoke(): Logger {
            val app = SolleBexApp.instance ?: error("SolleBex need to be initialized")
            return app.loggerFactory.createLogger()
        }
    }
}
