/*
 * Returns the service taken from the current SolleBexApp's services, or calls Checks.fail and
 * returns null when no app instance exists.
 */
package unnamed

object SolleBexServiceGetter : () -> SolleBexService? {
    override fun invoke(): SolleBexService? {
        val instance = SolleBexApp.instance
        return if (instance != null) {
            instance.services.get()
        } else {
            Checks.fail("SolleBex need to be initialized")
            null
        }
    }
}
