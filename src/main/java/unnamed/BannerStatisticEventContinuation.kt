/*
 * Forwards a banner statistic event to the view model's router. Impl takes the event source and id
 * from its constructor, adds the view model's args and resolved country, and reports them through
 * onCallEnded.
 */
package unnamed

interface BannerStatisticEventContinuation {

    suspend operator fun invoke()

    class Impl(
        private val viewModel: DynamicSubscriptionViewModel2,
        private val eventSource: String,
        private val eventId: String
    ) : BannerStatisticEventContinuation {

        override suspend fun invoke() {
            val tracker = viewModel.router
            // The first two components of args become entryPoint and caseType.
            val (source, target) = viewModel.args
            val bannerType = viewModel.resolveCountry(viewModel)

            tracker.onCallEnded(
                source = eventSource,
                reason = eventId,
                entryPoint = source,
                caseType = target,
                info = bannerType
            )
        }
    }
}
