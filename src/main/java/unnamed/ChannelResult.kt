/*
 * Wraps one channel outcome as an untyped value, which is either a plain value or a Closed marker.
 * Equality and hashing follow the wrapped value, and toString prints Closed markers as themselves
 * and anything else as Value(...).
 */
package unnamed

class ChannelResult<T>(val value: Any?) {

    override fun equals(other: Any?): Boolean {
        if (other is ChannelResult<*>) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        val current = value
        if (current is Closed) {
            return current.toString()
        }
        return "Value($current)"
    }

    /**
     * Two Closed markers are equal when their causes are equal, so two markers with a null cause
     * match.
     */
    class Closed(val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean {
            if (other is Closed) {
                if (cause == other.cause) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return cause?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Closed($cause)"
        }
    }

    open class Failed {
        override fun toString(): String {
            return "Failed"
        }
    }

    companion object {
        /**
         * This is one shared Failed marker, and Failed has no equals of its own, so it is compared
         * by identity.
         */
        @JvmField
        val failed = Failed()
    }
}
