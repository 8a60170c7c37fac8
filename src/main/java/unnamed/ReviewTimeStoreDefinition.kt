package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of ReviewTimeStore (when the app review was last asked for): ReviewTimePreferences.
 */
class ReviewTimeStoreDefinition : Function2<Scope, ParametersHolder, ReviewTimeStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReviewTimeStore = ReviewTimePreferences(scope.androidContext())
}
