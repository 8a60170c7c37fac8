package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of CallEventLogger: the store of the last call that ended.
 */
class CallEventLoggerDefinition : Function2<Scope, ParametersHolder, CallEventLogger> {

    override fun invoke(scope: Scope, params: ParametersHolder): CallEventLogger = LastCallEventStore()
}
