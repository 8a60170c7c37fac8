package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the call recordings' repository: CallRecorderRepositoryImpl over the server's
 * recordings and the stored ones.
 */
class CallRecorderRepositoryDefinition : Function2<Scope, ParametersHolder, CallRecorderRepositoryImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): CallRecorderRepositoryImpl =
        CallRecorderRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
