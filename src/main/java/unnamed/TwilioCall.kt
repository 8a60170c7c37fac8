/*
 * Adapts a Twilio Voice Call to ProviderCall and copies its sid, from and to once, at
 * construction.
 */
package unnamed

import com.twilio.voice.Call

data class TwilioCall(val call: Call) : ProviderCall {

    override val type: CallProviderType = CallProviderType.TWILIO
    override val id: String? = call.sid
    override val from: String? = call.from
    override val to: String? = call.to
}
