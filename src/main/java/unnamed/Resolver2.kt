/*
 * Single hook that resolves an AskContactsPermissionCoroutine to any value, possibly null.
 */
package unnamed

interface Resolver2 {
    fun resolve(authenticateCrosspromo: AskContactsPermissionCoroutine): Any?
}
