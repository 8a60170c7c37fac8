/*
 * Exposes the current session, if any, and whether it is active.
 */
package unnamed

interface ActiveSessionHolder {
    val currentSession: Session?
    fun isActive(): Boolean
}
