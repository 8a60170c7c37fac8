package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of Fetcher (the main screen's navigation destinations): the DestinationTracker
 * that MainActivity registers on its NavController, so both read the same instance.
 */
class FetcherDefinition : Function2<Scope, ParametersHolder, Fetcher> {

    override fun invoke(scope: Scope, params: ParametersHolder): Fetcher = scope.get<DestinationTracker>()
}
