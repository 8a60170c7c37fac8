/*
 * Maps a stream of preference snapshots to the referral id stored under
 * ReferralStoreImpl.referralIdKey. It emits exactly one value per snapshot, and that value is null
 * whenever the key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InviterIdFlow(private val data: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(result: FlowCollector<String?>) {
        data.collect(
            InviterIdCollector(result)
        )
    }

    private class InviterIdCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits even when the id is unchanged since the previous snapshot, because no
            // distinctness filter is applied here.
            return collector.emit(
                value[ReferralStoreImpl.referralIdKey]
            )
        }
    }
}
