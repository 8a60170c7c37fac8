/*
 * A FlagHolder whose isSupported is always false; subclasses cannot override it.
 */
package unnamed

open class DisabledFlagHolder : FlagHolder() {

    final override val isSupported: Boolean
        get() = false
}
