/*
 * CancellationException subtype for a cancelled scope, built with a message.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ScopeCancelledException(msg: String) : CancellationException(msg)
