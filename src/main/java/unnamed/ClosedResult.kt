package unnamed

/**
 * The channel was closed with a specific [cause].
 */
internal class ClosedResult<T>(
    @JvmField val cause: Throwable
) : ElementRemovalResult<T>(status = Int.MAX_VALUE)
