package unnamed

internal class UserAuthFlowMapper<T>(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key maps to false; values other than StoredPreferences make the cast throw.
        downstream.emit((value as StoredPreferences).get(AppPreferencesStore.isAuthenticatedKey) ?: false)
    }
}
