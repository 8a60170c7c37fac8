/*
 * Reads the IS_ACTIVE flag from each Preferences value and forwards it downstream, one Boolean per
 * upstream value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * Each value must be a Preferences, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // an unset flag counts as active
        val isActive: Boolean = value.let { it as Preferences }.get(FreeNumberKeys.IS_ACTIVE) ?: true

        downstream.emit(isActive)
    }

}
