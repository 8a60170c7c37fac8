/*
 * Returns uiState as its state, so uiState must be assigned before any call to state.
 */
package unnamed

abstract class BaseUiStateViewModel<K, T> : KeyedStateHolder<K, T>() {
    lateinit var uiState: IndexedCollection<T>

    final override fun state(): IndexedCollection<T> {
        return uiState
    }
}
