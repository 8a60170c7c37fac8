/*
 * Turns the callback-based client login into a suspend call that returns true when SIP connects
 * and false when the connection times out.
 */
package unnamed

import com.telnyx.webrtc.sdk.CredentialConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class TelnyxConnectContinuation(
    private val provider: TelnyxCallProvider,
    private val credentialConfig: CredentialConfig,
    private val pushMetadata: String?,
) : suspend (CoroutineScope) -> Boolean {

    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { cont ->
            provider.onSipConnected = LoginSuccessCallback(cont, provider)
            provider.onConnectionTimeout = LoginErrorCallback(cont, provider)
            provider.telnyxClient.connect(
                credentialConfig = credentialConfig,
                txPushMetaData = pushMetadata,
                autoLogin = true,
            )
            AppLog.log("TelnyxCallProvider.connect: connect invoked, hasPushMetadata=${pushMetadata != null}")
        }
    }
}
