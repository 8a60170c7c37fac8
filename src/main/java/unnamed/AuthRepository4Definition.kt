package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of AuthRepository4: UserIdStorage over the app context.
 */
class AuthRepository4Definition : Function2<Scope, ParametersHolder, AuthRepository4> {

    override fun invoke(scope: Scope, params: ParametersHolder): AuthRepository4 =
        UserIdStorage(scope.androidContext())
}
