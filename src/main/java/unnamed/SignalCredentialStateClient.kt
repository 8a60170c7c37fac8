/*
 * Credential client bound to the signal-credential-state service, request, response, options and
 * call types, with all behaviour inherited from CredentialClientBase.
 */
package unnamed

import android.content.Context
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse

/** Client for the Signal credential state API.  */
class SignalCredentialStateClient(@JvmField val context: Context) :
    CredentialClientBase<SignalCredentialStateService, SignalCredentialStateRequest, SignalCredentialStateResponse, CredentialApiOptions, SignalCredentialStateCall>(
        context
    ) {
    companion object {
        /**
         * No flag bits are set by default.
         */
        const val DEFAULT_FLAGS = 0x00000000
    }
}
