package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the in-app review flow that the app review interactor (TransferListener) asks
 * for: ReviewManager over the current activity.
 */
class ReviewManagerDefinition : Function2<Scope, ParametersHolder, ReviewManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReviewManager = ReviewManager(scope.androidContext(), scope.get())
}
