package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of BannerInteractor: BannerInteractorImpl, each dependency resolved from the scope in constructor order.
 */
class BannerInteractorDefinition : Function2<Scope, ParametersHolder, BannerInteractor> {

    override fun invoke(scope: Scope, params: ParametersHolder): BannerInteractor =
        BannerInteractorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
