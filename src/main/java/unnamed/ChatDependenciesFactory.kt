/*
 * Builds a SyncUserDataTask for Koin by pulling all nine constructor arguments from the given
 * scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder as ArgsBundle
import org.koin.core.scope.Scope

/**
 * The parameters holder is never read, so values passed at injection time are ignored, and each
 * get() resolves by the declared parameter type.
 */
internal class ChatDependenciesFactory : (Scope, ArgsBundle) -> SyncUserDataTask {
    // Each dependency is resolved from the scope in constructor order
    override fun invoke(scope: Scope, args: ArgsBundle): SyncUserDataTask =
        SyncUserDataTask(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
