package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of BillingManager (the banner interactor): BannerInteractorImpl, each dependency resolved from the scope in constructor order.
 */
class BillingManagerDefinition : Function2<Scope, ParametersHolder, BillingManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): BillingManager =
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
