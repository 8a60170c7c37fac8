package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the referral store (ReferralStore) that the AppsFlyer deep link writes:
 * ReferralStoreImpl over the app's preferences DataStore.
 */
class NumberRepositoryDefinition : Function2<Scope, ParametersHolder, ReferralStore> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReferralStore =
        ReferralStoreImpl(scope.get<DataStore<Preferences>>())
}
