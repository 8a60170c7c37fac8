/*
 * Holds an invitation's id and endpoints, with the provider set to TWILIO unless another is given.
 */
package unnamed

internal data class CallInfoImpl(
    override val id: String?,
    override val from: String?,
    override val to: String?,
    override val type: Provider = Provider.TWILIO
) : CallInvitation
