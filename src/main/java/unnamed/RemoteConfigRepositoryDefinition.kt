package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the remote config repository: RemoteConfigRepositoryImpl over the app's scope.
 */
class RemoteConfigRepositoryDefinition : Function2<Scope, ParametersHolder, RemoteConfigRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): RemoteConfigRepository =
        RemoteConfigRepositoryImpl(scope.get())
}
