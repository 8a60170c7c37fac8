/*
 * Holds a zero default flag value and records whether ClassValue is present at runtime.
 */
package unnamed

object ClassValueSupport {
    const val DEFAULT_FLAGS = 0
    /**
     * runCatching turns a failed class lookup into false instead of throwing.
     */
    private val hasCV = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess
}
