package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of SuspendCondition (the SIP credentials check): TelnyxCredentialsProvider over
 * the credentials API, the credentials store and the user's numbers.
 */
class SuspendConditionDefinition : Function2<Scope, ParametersHolder, SuspendCondition> {

    override fun invoke(scope: Scope, params: ParametersHolder): SuspendCondition =
        TelnyxCredentialsProvider(scope.get(), scope.get(), scope.get())
}
