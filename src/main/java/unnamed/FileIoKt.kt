package unnamed

import java.io.File
import java.io.IOException

/**
 * Only IOException is caught. Any other throwable from block propagates unchanged.
 */
internal suspend inline fun <R> File.leaveIOExceptionAsniffFileFailure(
    block: suspend () -> R,
): R {
    try {
        return block()
    } catch (cause: IOException) {
        // Cancellation failures pass through; other IO failures are wrapped with this file
        throw (cause as? CancellationException2 ?: wrapFileFailure(this, cause))
    }
}
