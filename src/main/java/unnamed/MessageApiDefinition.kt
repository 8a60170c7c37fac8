package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of MessageApi (the server's messages): SmsMessageRepository.
 */
class MessageApiDefinition : Function2<Scope, ParametersHolder, MessageApi> {

    override fun invoke(scope: Scope, params: ParametersHolder): MessageApi = SmsMessageRepository(scope.get(), scope.get())
}
