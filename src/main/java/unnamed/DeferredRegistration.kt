/*
 * Deferred callback that registers a key in the owner's current scope registry, using whatever
 * handle the holder has at call time.
 */
package unnamed

class DeferredRegistration(
    private val owner: RegistrationOwner,
    private val registration: RegistrationKey,
    private val holder: LatestJobHolder<RegistryHandle>,
) : () -> Unit {
    override fun invoke() {
        // The !! throws if the owner's scope holder is empty when this runs.
        owner.scopeHolder.value!!.registry.register(registration, holder.value)
    }
}
