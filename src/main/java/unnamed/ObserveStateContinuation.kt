/*
 * Collects the view model's state flow into an EmptyStateCollector. It suspends while collection
 * runs.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment

class ObserveStateContinuation(private val fragment: NewSelectStateFragment){

        suspend operator fun invoke(
        ) {
            fragment
                .getViewModel2().getStates().collect(
                            EmptyStateCollector(fragment)
                )
        }

}
