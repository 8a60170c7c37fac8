package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of Storage: IntegrityCheckRepository over the app's Json and PhoneApi.
 */
class StorageDefinition : Function2<Scope, ParametersHolder, Storage> {

    override fun invoke(scope: Scope, params: ParametersHolder): Storage =
        IntegrityCheckRepository(scope.get(), scope.get())
}
