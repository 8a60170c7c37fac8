package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.Scope

class DependencyFactory3 : Function2<Scope, ParametersHolder, ChooseContactsTabViewModel> {
    /**
     * Ignores params; both dependencies are resolved from scope and must be registered there.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChooseContactsTabViewModel {
        return ChooseContactsTabViewModel(
            selectedContactsHolder = scope.get<DependencyKey>(),
            contactsRepository = scope.get<ContactRepository>()
        )
    }
}
