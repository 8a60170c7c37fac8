package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the messages repository: MessagesRepositoryImpl over the message settings,
 * the local messages, the server's messages, the picked images' reader and the analytics.
 */
class MessagesRepositoryDefinition : Function2<Scope, ParametersHolder, MessagesRepositoryImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): MessagesRepositoryImpl =
        MessagesRepositoryImpl(scope.get(), scope.get(), scope.get(), ImageUriContentReader(scope.androidContext()), scope.get())
}
