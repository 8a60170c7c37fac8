package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of TokenWorkScheduler: WorkManagerTokenScheduler over the app context.
 */
class TokenWorkSchedulerDefinition : Function2<Scope, ParametersHolder, TokenWorkScheduler> {

    override fun invoke(scope: Scope, params: ParametersHolder): TokenWorkScheduler =
        WorkManagerTokenScheduler(scope.androidContext())
}
