/*
 * Builds an InjectedService from two dependencies resolved from the scope, and ignores the
 * parameters.
 */
package unnamed

class InjectedServiceFactory : (Scope, DefinitionParameters) -> InjectedService {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): InjectedService {
        return InjectedService(scope.get(), scope.get())
    }
}
