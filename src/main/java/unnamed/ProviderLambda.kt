/*
 * No-argument function that gets the owner component's provider and returns what it provides.
 */
package unnamed

class ProviderLambda(private val owner: ProviderHost) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        return owner.component.getProvider().provide()
    }
}
