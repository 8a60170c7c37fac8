package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's preferences file, as ModuleFactory4's second definition builds it; nothing reads from
 * it through this class.
 */
class PreferenceRepository(private val dataStore: DataStore<Preferences>)
