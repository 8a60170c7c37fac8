package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the app-start Controller: AppStartManagerImpl over the app's scope and its
 * preferences DataStore.
 */
class ControllerDefinition : Function2<Scope, ParametersHolder, Controller> {

    override fun invoke(scope: Scope, params: ParametersHolder): Controller =
        AppStartManagerImpl(scope.get<CoroutineScope>(), scope.get<DataStore<Preferences>>())
}
