/*
 * Forwards one suspend call to the service's checkAndUpdateRecordingFeature.
 */
package unnamed

internal class RecordingFeatureContinuation(private val service: SubscriptionChecker) {
    suspend fun checkAndUpdateRecordingFeature() = service.checkAndUpdateRecordingFeature()
}
