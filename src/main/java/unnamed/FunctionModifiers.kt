package unnamed

/**
 * Represents a function.
 */
interface FunctionModifiers<R> : CallableMember<R>, FunctionMarker<R> {
    /**
     * The `suspend` modifier.
     */
    override val isSuspend: Boolean

    /**
     * Each flag reports whether the function carries the modifier of that name.
     */
    val isInline: Boolean
    val isInfix: Boolean
    val isOperator: Boolean
    val isExternal: Boolean

}
