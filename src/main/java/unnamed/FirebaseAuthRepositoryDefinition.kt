package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the Firebase auth repository (FirebaseAuthRepository, FirebaseTokenSource).
 */
internal class FirebaseAuthRepositoryDefinition : Function2<Scope, ParametersHolder, FirebaseAuthRepositoryImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseAuthRepositoryImpl =
        FirebaseAuthRepositoryImpl(scope.get())
}
