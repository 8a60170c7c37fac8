package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the signed-in user's profile row (UserDao): one CurrentUserDb or none.
 */
abstract class ItemsSource {
    /** Writes the profile over the stored row with the same id. */
    abstract suspend fun applyFilter(user: CurrentUserDb)
    abstract fun getEvents(): Flow<CurrentUserDb?>
    /** Deletes the stored profile. */
    abstract suspend fun fetchItems()
    abstract suspend fun loadNext(): CurrentUserDb?
    /** Stores the profile, replacing a row with the same id. */
    abstract suspend fun updateItem(payload: CurrentUserDb)
    abstract fun getUiState(): Flow<CurrentUserDb?>
}
