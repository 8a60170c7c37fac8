/*
 * Cancellation callback contract, with one implementation that passes the cause, possibly null, to
 * a lambda the caller supplies.
 */
package unnamed

public interface CancelHandler : CancelBase {

    class UserSupplied(
        val handler: (cause: Throwable?) -> Unit
    ) : CancelHandler {
        override fun onCancel(cause: Throwable?) {
            handler(cause)
        }

        /**
         * Shows the lambda's runtime class name plus the value DebugStrings.addressOf gives for
         * this wrapper, to tell instances apart when debugging.
         */
        override fun toString(): String = "CancelHandler.UserSupplied[" +
                "${ handler::class.java.simpleName }@${ DebugStrings.addressOf(this) }]"
    }

    public fun onCancel(cause: Throwable?)
}
