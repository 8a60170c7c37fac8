package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The name the view models and repositories create their state flows by (MutableStateFlow). */
object MutableFlowFactory {
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    fun <T> stateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
