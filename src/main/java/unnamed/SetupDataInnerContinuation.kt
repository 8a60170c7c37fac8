/*
 * Launches two sibling coroutines in the given scope. One collects states and one collects the
 * query, so neither collection blocks the other.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupDataInnerContinuation(private val fragment: NewSelectStateFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = { ObserveStateContinuation(fragment).invoke() })
        scope.launch(block = { ObserveStringContinuation(fragment).invoke() })
    }
}
