/*
 * Merges the owner's registrations and pending providers into one set, where shared entries appear
 * once.
 */
package unnamed

internal class CachedProviderLambda(private val owner: RegistrationOwnerProvider):
    kotlin.jvm.functions.Function0<Set<ActivityResultProvider<*, *>>> {
    override fun invoke(): Set<ActivityResultProvider<*, *>> {
        val owner = owner
        return owner.registrations + owner.pending
    }
}
