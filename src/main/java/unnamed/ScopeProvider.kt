/*
 * Gives implementers one read-only property through which they expose a Scope.
 */
package unnamed

interface ScopeProvider {
    val scope: Scope
}
