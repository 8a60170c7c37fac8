/*
 * Adapts a plain function into an ErrorHandler whose read passes the signal straight to that
 * function.
 */
package unnamed

import java.io.IOException

class FunctionReader<T>(private val function: (ErrorSignal) -> T) : ErrorHandler<T> {
    @Throws(IOException::class)
    override fun read(signal: ErrorSignal): T? {
        return function(signal)
    }
}
