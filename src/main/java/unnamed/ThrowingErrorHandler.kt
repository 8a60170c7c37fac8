/*
 * Never returns a value: every error signal is rethrown to the caller.
 */
package unnamed

class ThrowingErrorHandler<T : Any> : ErrorHandler<T> {
    override fun onError(error: ErrorSignal): T? {
        throw error
    }
}
