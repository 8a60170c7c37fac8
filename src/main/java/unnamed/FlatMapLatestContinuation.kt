package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlatMapLatestContinuation(
    private val viewModel: HomeTabViewModel
) {
    /**
     * Suspends for as long as observeTabs emits, mapping each emission with the same value.
     */
    suspend operator fun invoke(collector: FlowCollector<UserNumberUi>, value: UserPhoneNumber?) {
        viewModel.tabRouter.observeTabs().collect(UserNumberMappingCollector(collector, value, viewModel))
    }
}
