package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The suspend methods return Any?, so callers must cast the results themselves.
 */
abstract class ItemsSource {

    abstract suspend fun applyFilter(user: CurrentUserDb): Any?

    abstract fun getEvents(): Flow<CurrentUserDb?>

    abstract suspend fun fetchItems(): Any?

    abstract suspend fun loadNext(): Any?

    abstract suspend fun updateItem(payload: CurrentUserDb): Any?

    abstract fun getUiState(): Flow<CurrentUserDb?>
}
