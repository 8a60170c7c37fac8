package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The selected item's id of a list screen, read-only for the screen that shows it. */
class ActiveIndexHolder(source: StateFlow<String?>) : StateFlow<String?> by source
