package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of SyncManager (the 24-hour clock setting of the time labels): TimeFormatChecker,
 * as ModuleFactory4's kind 0 builds it.
 */
class SyncManagerDefinition : Function2<Scope, ParametersHolder, SyncManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): SyncManager = TimeFormatChecker(scope.androidContext())
}
