package unnamed

import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the billing repository: the app context for the store's client, the API
 * that checks purchases and the app's Json.
 */
class BillingRepositoryDefinition : Function2<Scope, ParametersHolder, BillingRepositoryImpl> {

    override fun invoke(scope: Scope, params: ParametersHolder): BillingRepositoryImpl =
        BillingRepositoryImpl(scope.androidContext(), scope.get<PhoneApi>(), scope.get<Json>())
}
