/*
 * Collects the view model's query flow into StringEmitCollector, which ignores every emitted
 * string.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment

class ObserveStringContinuation(private val fragment: NewSelectStateFragment) {

    suspend operator fun invoke(
    ) {
        fragment.getViewModel2().getQueryFlow().collect(
            StringEmitCollector()
        )
    }

}
