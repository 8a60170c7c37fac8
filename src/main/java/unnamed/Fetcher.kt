package unnamed

import kotlinx.coroutines.flow.Flow

/** The destination the main navigation graph shows. */
interface Fetcher {
    /** The id of each destination as it is reached. */
    fun observeDestination(): Flow<Int>
}
