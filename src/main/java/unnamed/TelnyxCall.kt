/*
 * Call record for the Telnyx provider with type fixed to TELNYX; the short constructor leaves all
 * three session ids null.
 */
package unnamed

data class TelnyxCall(
    override val id: String?,
    override val from: String?,
    override val to: String?,
    val sessionId: String?,
    val legId: String?,
    val telnyxSessionId: String?,
) : ProviderCall {
    override val type = CallProviderType.TELNYX

    constructor(id: String?, from: String?, to: String?) : this(id, from, to, null, null, null)
}
