package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of ReadMessagesUseCase (ReadMessagesDataWorker's use case): the messages
 * repository and the app context for the notifications it cancels.
 */
class MessageReadUseCaseDefinition : Function2<Scope, ParametersHolder, ReadMessagesUseCase> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReadMessagesUseCase =
        ReadMessagesUseCase(scope.get(), scope.androidContext())
}
