/*
 * A shared zero-argument function whose every call returns EmptyList.
 */
package unnamed

object ZeroIndexFunction : AbstractLambda(0), () -> Any {
    override fun invoke(): Any = EmptyList
}
