package unnamed

/** A screen's content: still loading, or loaded with [Success.data]. */
sealed class State<out T> {
    object Loading : State<Nothing>()
    data class Success<T>(val data: T) : State<T>()
}
