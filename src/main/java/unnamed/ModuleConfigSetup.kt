package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * The body of ModuleDefaults.defaultConfig (the root module's fourth include): the debug settings,
 * the pending navigation of the main screen, the sign-in / first-launch state and launch flags
 * that the start view models read, and the app's preferences DataStore (the file
 * ContextAwareFunction(1) opens) that these stores keep their values in.
 */
class ModuleConfigSetup : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<AppState> { DebugSettings() }
        module.single<Navigator> { PendingNavigator() }
        module.single<EntryRepository> { FirstLaunchInteractorImpl(get(), get(), get(), get()) }
        // The sign-in flag, the old-user flag and the permission-asked flags kept in the DataStore
        module.single<PreferencesStore> { AppPreferencesStore(get()) }
        module.single<ConfigSource> { OnboardingSkipStore(get()) }
        module.single<IntegrityChecker> { AppStateRepository(get()) }
        module.single<DataStore<Preferences>> {
            PreferenceDataStoreFactory.create {
                androidContext().preferencesDataStoreFile("com.belrelix.second.phone_preferences")
            }
        }
    }
}
