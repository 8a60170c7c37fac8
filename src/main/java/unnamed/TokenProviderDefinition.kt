package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of TokenProvider (the app integrity check): AppIntegrityManager over its cached
 * verdict (GreetingRepository) and the server's check (Storage).
 */
class TokenProviderDefinition : Function2<Scope, ParametersHolder, TokenProvider> {

    override fun invoke(scope: Scope, params: ParametersHolder): TokenProvider =
        AppIntegrityManager(scope.androidContext(), scope.get(), scope.get())
}
