/*
 * Returns the current SolleBexApp's SolleBex, or calls Checks.fail and returns null if no app
 * instance exists.
 */
package unnamed

object SolleBexInstanceGetter : () -> SolleBex? {
    override fun invoke(): SolleBex? {
        val instance = SolleBexApp.instance
        return if (instance != null) {
            instance.solleBex
        } else {
            Checks.fail("SolleBex need to be initialized")
            null
        }
    }
}
