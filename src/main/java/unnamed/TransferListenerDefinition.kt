/*
 * Builds the TransferListener that Koin hands out by resolving AppReviewInteractorImpl's six
 * constructor arguments from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of TransferListener (the app review interactor): AppReviewInteractorImpl.
 */
class TransferListenerDefinition : Function2<Scope, ParametersHolder, TransferListener> {

    /**
     * Each scope.get() resolves by the parameter type at its position; params is never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TransferListener =
        AppReviewInteractorImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
