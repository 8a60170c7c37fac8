package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of PagingSource (the start view model's reload of the signed-out state): the
 * first-launch interactor bound as EntryRepository, which implements it.
 */
class PagingSourceDefinition : Function2<Scope, ParametersHolder, PagingSource> {

    override fun invoke(scope: Scope, params: ParametersHolder): PagingSource = scope.get<EntryRepository>() as PagingSource
}
