/*
 * Resolves a handler by passing it straight to the wrapped delegate.
 */
package unnamed

public class ForwardingCollector(val delegate: Resolver2) :
    AskContactsPermissionCoroutine, Resolver2 {
    override fun resolve(handler: AskContactsPermissionHandler): Any? = delegate.resolve(handler)
}
