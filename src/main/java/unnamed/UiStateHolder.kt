package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The state a screen shows, handed out read-only: it is [flow] itself. */
class UiStateHolder<T>(flow: StateFlow<T>) : StateFlow<T> by flow
