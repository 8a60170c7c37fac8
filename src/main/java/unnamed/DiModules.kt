package unnamed

import com.belrelix.second.phone.BuildConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object DiModules {
    val modules = module {
        factory<TokenRepository> { TokenRepository() }
        // A single Prefs instance is shared; each TokenRepository lookup creates a new one.
        single<TokenStorage> {
            Prefs(
                context = androidContext(),
                name = BuildConfig.APP_DEVELOPER
            )
        }
    }
}
