/*
 * Builds the TimedActionController that Koin hands out: a RewardedAdController, each of whose
 * three constructor arguments Koin resolves from the scope by type.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of TimedActionController: RewardedAdController.
 */
class TimedActionControllerDefinition : Function2<Scope, ParametersHolder, TimedActionController> {

    override fun invoke(scope: Scope, params: ParametersHolder): TimedActionController =
        RewardedAdController(scope.get(), scope.get(), scope.get())
}
