package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of PhoneAuthRepository: SubscriptionChecker, each dependency resolved from the scope in constructor order.
 */
class PhoneAuthRepositoryDefinition : Function2<Scope, ParametersHolder, PhoneAuthRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): PhoneAuthRepository =
        SubscriptionChecker(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
