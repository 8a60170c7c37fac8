package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of MessageSettingsStore (the messages' sync timestamp and opt-in group, the
 * messages repository's first dependency): MessageSettingsDataStore over the app's DataStore.
 */
class MessageSettingsStoreDefinition : Function2<Scope, ParametersHolder, MessageSettingsStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): MessageSettingsStore = MessageSettingsDataStore(scope.get())
}
