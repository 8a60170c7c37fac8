package unnamed

import com.twilio.voice.Call

data class TwilioCall(val call: Call) : UserInfo2 {

    override val type: Provider2 = Provider2.TWILIO
    /**
     * Read once at construction; later changes on the call aren't reflected.
     */
    override val id: String? = call.sid
    override val from: String? = call.from
    override val to: String? = call.to
}
