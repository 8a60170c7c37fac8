package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the message store: SmsSendFlow, each dependency resolved from the scope in constructor order.
 */
class MessageStoreDefinition : Function2<Scope, ParametersHolder, MessageStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): MessageStore =
        SmsSendFlow(
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
