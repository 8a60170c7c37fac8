/*
 * Exception handler that reports every throwable as not handled.
 */
package unnamed

class NoOpExceptionHandler(
    job: OwnerJob,
) : AbstractExceptionHandler(job) {

    override fun isHandled(t: Throwable): Boolean = false
}
