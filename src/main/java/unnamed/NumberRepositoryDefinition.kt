package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the referral store (NumberRepository2) that the AppsFlyer deep link writes:
 * ReferralStoreImpl over the app's preferences DataStore.
 */
class NumberRepositoryDefinition : Function2<Scope, ParametersHolder, NumberRepository2> {

    override fun invoke(scope: Scope, params: ParametersHolder): NumberRepository2 =
        ReferralStoreImpl(scope.get<DataStore<Preferences>>())
}
