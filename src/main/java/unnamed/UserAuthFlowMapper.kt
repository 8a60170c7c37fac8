package unnamed

import androidx.datastore.preferences.core.Preferences

internal class UserAuthFlowMapper<T>(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key maps to false; values other than Preferences make the cast throw.
        downstream.emit((value as Preferences).get(AppPreferencesStore.isAuthenticatedKey) ?: false)
    }
}
