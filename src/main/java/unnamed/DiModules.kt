package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object DiModules {
    val modules = module {
        factory<TokenRepository> { TokenRepository() }
        // A single token storage is shared; each TokenRepository lookup creates a new one.
        single<TokenStorage> {
            TokenStorageImpl(
                context = androidContext(),
                cryptography = get()
            )
        }
    }
}
