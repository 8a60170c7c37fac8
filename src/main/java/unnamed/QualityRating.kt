package unnamed

/**
 * The call-quality rating the user sent after a call: the score, the call's direction, the call
 * (when it is known) and the problem the user picked.
 */
data class QualityRating(
    val score: Int,
    val inbound: Boolean,
    val call: Call?,
    val problemReason: String?
) : AppAnalyticsEvent {

    data class Call(
        val timestamp: Long?,
        val to: String?,
        val from: String?,
        val duration: Double?,
        val sessionId: String?,
        val legId: String?,
        val telnyxSessionId: String?
    )
}
