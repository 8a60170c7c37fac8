/*
 * An ActiveSessionHolder with no current session; toString prints Empty{Active} or Empty{New}.
 */
package unnamed

class EmptyState(override val isActive: Boolean) : ActiveSessionHolder {
    override val currentSession: AlwaysActiveJob? get() = null

    override fun toString() = buildString {
        append("Empty{")
        append(if (isActive) "Active" else "New")
        append('}')
    }
}
