/*
 * Cancellation exception that records no stack trace, so creating one skips collecting stack
 * frames.
 */
package unnamed

import java.util.concurrent.CancellationException

class LightweightCancellationException : CancellationException {

    constructor(message: String) : super(message)

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
