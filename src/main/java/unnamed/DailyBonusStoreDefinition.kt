/*
 * Wires the daily bonus store into the dependency graph from the app context and two other
 * resolved dependencies.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the daily bonus store: DailyBonusNotifier.
 */
class DailyBonusStoreDefinition : Function2<Scope, ParametersHolder, DailyBonusStore> {

    /**
     * Each scope.get() infers its type from the matching DailyBonusNotifier constructor parameter.
     * The parameters passed in are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DailyBonusStore =
        DailyBonusNotifier(scope.androidContext(), scope.get(), scope.get())
}
