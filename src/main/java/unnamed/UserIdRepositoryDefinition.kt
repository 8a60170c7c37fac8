package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of UserIdRepository: UserIdStorage over the app context.
 */
class UserIdRepositoryDefinition : Function2<Scope, ParametersHolder, UserIdRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserIdRepository =
        UserIdStorage(scope.androidContext())
}
