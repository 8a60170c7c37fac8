/*
 * Closing removes the scope registered under key from the container's registry; if no scope is
 * stored under that key, nothing happens.
 */
package unnamed

class CacheEntryCloser(
    private val key: String,
    private val cache: DependencyContainer
) : AutoCloseable {
    override fun close() {
        val registry = cache.scopeRegistry
        val scope = registry.scopesByName[this.key] as Scope?
        scope
            ?.also(registry::removeScope)
    }
}
