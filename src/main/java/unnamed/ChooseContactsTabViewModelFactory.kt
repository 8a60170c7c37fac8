/*
 * Koin factory lambda that builds the choose-contacts tab view model from the scope's saved state
 * handle and contact repository. The parameters holder is ignored.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ChooseContactsTabViewModelFactory : Function2<Scope, ParametersHolder, ChooseContactsTabViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChooseContactsTabViewModel {
        return ChooseContactsTabViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            contactsInteractor = scope.get<ContactRepository>()
        )
    }
}
