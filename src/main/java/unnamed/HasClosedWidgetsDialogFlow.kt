/*
 * Turns a stream of preferences into a stream of the widgets-dialog-closed flag.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasClosedWidgetsDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    /**
     * Emits one value per preferences update, and false when the key is unset.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect{ prefs ->
            collector.emit(prefs.get(SubscriptionPrefKeys.HAS_CLOSED_WIDGETS_DIALOG) ?: false)
        }

}
