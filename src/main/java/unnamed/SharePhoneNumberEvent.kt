/*
 * Analytics event for sharing a phone number, where each source carries its screen tag.
 */
package unnamed

data class SharePhoneNumberEvent(val source: Source) : AppAnalyticsEvent {
    enum class Source(val screenTag: String) {
        BOUGHT_NUMBER("screen_congrat"),
        HOME_SCREEN("screen_myacc"),
        MY_NUMBERS_SCREEN("screen_mynmb")
    }
}
