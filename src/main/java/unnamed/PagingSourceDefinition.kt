package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of PagingSource (the start view model's billingInitializer): while no session
 * is held, the store's purchases are read again (TariffGroupRepository.load).
 */
class PagingSourceDefinition : Function2<Scope, ParametersHolder, PagingSource> {

    override fun invoke(scope: Scope, params: ParametersHolder): PagingSource {
        val repository = scope.get<TariffGroupRepository>()
        return object : PagingSource {
            override suspend fun refresh() = repository.load()
        }
    }
}
