/*
 * Job that is always active and is its own current session.
 */
package unnamed

class AlwaysActiveJob : DisabledFlagHolder(), ActiveSessionHolder {
    override val isActive: Boolean get() = true
    override val currentSession: AlwaysActiveJob get() = this
}
