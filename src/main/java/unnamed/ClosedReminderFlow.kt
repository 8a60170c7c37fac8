/*
 * Turns each preferences snapshot into the closed locked reminder flag and passes it downstream,
 * using false when the key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ClosedReminderFlow(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        upstream.emit(value[SubscriptionPrefKeys.closedLockedReminder] ?: false)
    }
}
