/*
 * Parameter holder that answers requests for DependencyKey from its resolver scope and passes
 * every other request to the base holder.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Starts from a mutable copy of the builder's values, or an empty list when there is no builder or
 * it returns null.
 */
internal class ScopedDependencyStore(
    initDependenciesBuilder: (() -> ParametersHolder?)?,
    private val resolverScope: ResolverScope,
) : ParametersHolder(
    initDependenciesBuilder?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {

    /**
     * For DependencyKey, resId is ignored and the value comes from resolverScope.
     */
    override fun <T> resolve(resId: Int, classType: KClass<*>): T {
        @Suppress("UNCHECKED_CAST")
        return if (classType == DependencyKey::class) {
            DependencyResolver.resolveFrom(resolverScope) as T
        } else {
            super.resolve(resId, classType)
        }
    }

    /**
     * Same DependencyKey rule as resolve, but the base lookup may return null.
     */
    override fun <T> resolveOrNull(classType: KClass<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return if (classType == DependencyKey::class) {
            DependencyResolver.resolveFrom(resolverScope) as T
        } else {
            super.resolveOrNull(classType)
        }
    }
}
