/*
 * Forwards the suspending provideToken call to the wrapped push token provider.
 */
package unnamed

internal class ProvideTokenContinuation(private val provider: FirebasePushTokenProviderImpl) {

    suspend fun provideToken() = provider.provideToken()

}
