package unnamed

/**
 * The in-app review was shown; source is what triggered it.
 */
data class ReviewShown(val source: Source) : AppAnalyticsEvent {

    enum class Source(val value: String) {
        TIMER("timer"),
        OUTGOING_SMS_DELIVERED("outgoing_sms_delivered"),
        INCOMING_SMS("incoming_sms")
    }
}
