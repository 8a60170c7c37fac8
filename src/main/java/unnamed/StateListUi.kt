/*
 * UI state holding state items and an optional search query.
 */
package unnamed

data class StateListUi(
    val states: List<StateItemUi> = emptyList(),
    val searchQuery: String? = null
)
