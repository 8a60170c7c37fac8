/*
 * Emits true for each empty upstream list unless MediaUtils.isGroupBOrC holds for the onboarding
 * group.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyListCollector<T>(private val downstream: FlowCollector<Boolean>, private val viewModel: UserNumbersViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<*>).isEmpty() && !MediaUtils.isGroupBOrC(viewModel.onboardingController.getGroup()))
    }
}
