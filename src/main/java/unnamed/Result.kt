/*
 * Keeps either a success value or a Failure in one untyped field, and which case applies is found
 * by checking for Failure. Equality compares that field, so Results holding Failures with equal
 * exceptions are equal.
 */
package unnamed

import java.io.Serializable

class Result<out T>(
    @PublishedApi
    @JvmField
    internal val value: Any?
) : Serializable {
    
    override fun equals(other: Any?): Boolean = other is Result<*> && value == other.value
    /**
     * A null success value hashes to 0.
     */
    override fun hashCode(): Int = value.hashCode().takeIf { value != null } ?: 0
    override fun toString(): String = if (value is Failure) value.toString() else "Success($value)"

    companion object {
        @PublishedApi
        @JvmStatic
        internal fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
