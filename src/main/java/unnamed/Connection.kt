/*
 * Declares how a connection opens typed channels and reports whether it is open.
 */
package unnamed

public interface Connection {

    public fun openChannel(type: t14): ExpandedType

    public fun isOpen(): Boolean

}
