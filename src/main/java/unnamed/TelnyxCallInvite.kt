/*
 * Holds a call invitation's id, caller and callee, always tagged with the Telnyx provider.
 */
package unnamed

data class TelnyxCallInvite(
    override val id: String?,
    override val from: String?,
    override val to: String?
) : CallInvitation {
    override val type = Provider.TELNYX
}
