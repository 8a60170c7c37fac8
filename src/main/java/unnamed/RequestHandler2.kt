/*
 * Maps a ResolveRequest to an untyped result that may be null.
 */
package unnamed

interface Resolver {
    fun resolve(request: ResolveRequest): Any?
}
