/*
 * Produces a JvmBuiltins holder by running the factory stored on the builtins object.
 */
package unnamed

class BuiltinsLazyGetter(private val builtins: JvmBuiltins) : Function0<JvmBuiltins.Holder?> {
    override fun invoke(): JvmBuiltins.Holder? {
        val factory = builtins.factory
        return if (factory != null) {
            val holder = factory.invoke()
            // Clearing the factory means a later call finds null, reports an error and returns
            // null.
            builtins.factory = null
            holder
        } else {
            ErrorReporter.report("JvmBuiltins instance has not been initialized properly")
            null
        }
    }
}
