/*
 * Runs SetupDataInnerContinuation each time the fragment's view lifecycle reaches STARTED.
 * repeatOnLifecycle cancels that block whenever the lifecycle drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment

class SetupDataContinuation(private val fragment: NewSelectStateFragment) {
    suspend operator fun invoke() {
        val lifecycle =  fragment.getViewLifecycleOwner().getLifecycle()
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state, { SetupDataInnerContinuation(fragment).invoke(this) })
    }
}
