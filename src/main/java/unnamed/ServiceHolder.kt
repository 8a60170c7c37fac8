/*
 * Holds one ServiceRegistry, which a RegistryInitializer fills before the field is set.
 */
package unnamed

object ServiceHolder {
    @JvmField
    val registry: ServiceRegistry

    init {
        val initializer = RegistryInitializer(0)
        val created = ServiceRegistry(0)
        initializer.invoke(created)
        registry = created
    }
}
