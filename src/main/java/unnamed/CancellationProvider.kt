/*
 * Extends nq3 with a getter for a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CancellationProvider : nq3 {
    fun getCancellationException(): CancellationException
}
