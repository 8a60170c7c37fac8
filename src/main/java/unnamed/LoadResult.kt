/*
 * Load state that is one of idle, loading, or a failure that holds its error.
 */
package unnamed

sealed class LoadResult {
    /**
     * Two failures are equal when their errors are equal, the hash follows the error, and toString
     * labels the failure Error.
     */
    class Failure(val error: Throwable) : LoadResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    object Loading : LoadResult()

    object Idle : LoadResult()
}
