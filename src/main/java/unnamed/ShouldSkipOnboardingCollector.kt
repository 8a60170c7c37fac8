/*
 * Emits the value owner.analytics.load() returns into the given collector.
 */
package unnamed

internal class ShouldSkipOnboardingCollector(val owner: FirstLaunchInteractorImpl) {

    suspend fun collect(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(owner.analytics.load())
    }
}
