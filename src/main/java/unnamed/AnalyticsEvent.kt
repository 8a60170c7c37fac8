/*
 * Holds an event name, optional string params and target providers, by default Amplitude and
 * Firebase.
 */
package unnamed

data class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>? = null,
    val supportedAnalytics: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.AMPLITUDE,
        AnalyticsProvider.FIREBASE
    )
)
