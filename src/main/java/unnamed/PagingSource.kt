package unnamed

/** Reloads the purchase state when the user turns out not to be premium. */
interface PagingSource {
    suspend fun refresh()
}
