/*
 * Tracks the scopes of a DependencyGraph: a concurrent set of active qualifiers, a concurrent map
 * from id to Scope, and a root scope named _root_ that is set up at construction. removeScope
 * clears each scoped factory's instance for a scope and then drops that scope's map entry.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class ScopeRegistry(val graph: DependencyGraph) {
    val activeScopes: MutableSet<ScopeQualifier>
    val scopesByName: ConcurrentHashMap<String, Scope>
    val root: Scope

    fun removeScope(scope: Scope) {
        val registry = graph.dependencies
        // The factory values are copied to an array first, so the loop does not iterate the live
        // map.
        val factories = registry.factories.values.toTypedArray()
        val scoped = ArrayList<DependencyFactory>()
        for (factory in factories) {
            if (factory is ScopeFlag) {
                scoped.add(factory)
            }
        }
        // Each scoped factory drops the instance it holds for this scope, then the name entry goes.
        val iterator = scoped.iterator()
        while (iterator.hasNext()) {
            val scopeFlag = iterator.next() as ScopeFlag
            // Locking on each factory keeps the drop from interleaving with other code
            // synchronized on that same factory.
            synchronized(scopeFlag) { scopeFlag.drop(scope) }
        }
        scopesByName.remove(scope.id)
    }

    object RootScopeAccess {
        fun rootScope(): ScopeName {
            return rootScope
        }
    }

    companion object {
        val rootScope: ScopeName = ScopeName("_root_")
    }

    init {
        activeScopes = Collections.newSetFromMap(ConcurrentHashMap())
        scopesByName = ConcurrentHashMap()
        root = Scope(rootScope, "_root_", graph = graph)
        activeScopes.add(rootScope)
        scopesByName["_root_"] = root
    }
}
