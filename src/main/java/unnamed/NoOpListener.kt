/*
 * A Listener whose handle ignores every scope and does nothing.
 */
package unnamed

class NoOpListener : Listener {
    override fun handle(scope: Scope) {
    }
}
