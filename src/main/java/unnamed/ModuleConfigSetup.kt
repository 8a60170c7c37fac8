package unnamed

import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The body of ModuleDefaults.defaultConfig (the root module's fourth include): the debug
 * settings, the pending navigation of the main screen, the integrity-check cache and the push
 * token source.
 */
class ModuleConfigSetup : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<AppState> { DebugSettings() }
        module.single<Navigator> { PendingNavigator() }
        module.single<GreetingRepository> { IntegrityDataStore(get()) }
        module.single { FirebasePushTokenProvider() } binds arrayOf(CredentialStore::class, SerializableSource::class)
    }
}
