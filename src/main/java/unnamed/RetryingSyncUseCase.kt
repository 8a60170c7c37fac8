/*
 * Maps the four SyncHandler callbacks onto two boolean tutorial flags in the preferences
 * DataStore. onRequest and onEvent set a flag to false, and onResponse and onError read one back.
 * onEvent also calls notifyAdShown on the scheduler once the home flag is cleared.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class RetryingSyncUseCase(
    val repository: PreferencesHolder,
    val scheduler: AdInteractor
) : SyncHandler {

    override suspend fun onRequest() {
        PreferencesWriter.write(
            repository.dataStore,
            PreferencesHolder.userNumbersTutorialKey,
            false
        )
    }

    override suspend fun onResponse(): Any? {
        return repository.readBooleanPreference(repository.dataStore, PreferencesHolder.homeTutorialKey)
    }

    override suspend fun onError(): Any? {
        return repository.readBooleanPreference(repository.dataStore, PreferencesHolder.userNumbersTutorialKey)
    }

    override suspend fun onEvent() {
        PreferencesWriter.write(
            repository.dataStore,
            PreferencesHolder.homeTutorialKey,
            false
        )
        // Runs only after the home flag write has returned, because edit suspends until the change
        // is stored.
        scheduler.notifyAdShown()
    }
}

/** Stores one preference value. */
object PreferencesWriter {
    suspend fun <T> write(store: DataStore<Preferences>, key: Preferences.Key<T>, value: T) {
        // edit applies the change as one transaction and resumes only after it has been written.
        store.edit { it[key] = value }
    }
}
