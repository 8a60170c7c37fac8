/*
 * Adapts a possibly null Twilio CallInvite to CallInvitation with provider type TWILIO. It takes
 * id, caller and callee straight from the invite.
 */
package unnamed

import com.twilio.voice.CallInvite

class TwilioCallInvitation(
    val invite: CallInvite?
) : CallInvitation {

    override val type = CallProviderType.TWILIO

    /**
     * With a null invite, id, from and to are all null.
     */
    override val id =  invite?.callSid

    override val from =  invite?.from
    override val to =  invite?.to

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwilioCallInvitation) return false

        // Equality depends only on the wrapped invite, so two wrappers around null invites are
        // equal.
        if (invite != other.invite) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns 0 for a null invite, consistent with equals.
        return invite?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TwilioCallInvitation(invite=$invite)"
    }

}
