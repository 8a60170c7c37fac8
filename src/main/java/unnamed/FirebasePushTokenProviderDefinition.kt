package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the push token provider (CredentialStore, SerializableSource).
 */
internal class FirebasePushTokenProviderDefinition : Function2<Scope, ParametersHolder, FirebasePushTokenProvider> {

    override fun invoke(scope: Scope, params: ParametersHolder): FirebasePushTokenProvider =
        FirebasePushTokenProvider()
}
