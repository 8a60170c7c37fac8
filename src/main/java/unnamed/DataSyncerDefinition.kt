package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of DataSyncer (the calls tab's refresh of the Telnyx credentials): CallTokenRepository.
 */
class DataSyncerDefinition : Function2<Scope, ParametersHolder, DataSyncer> {

    override fun invoke(scope: Scope, params: ParametersHolder): DataSyncer = CallTokenRepository(scope.get())
}
