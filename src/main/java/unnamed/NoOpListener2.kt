package unnamed

/**
 * Declares no members, so all behavior comes from HealthListener.
 */
internal class NoOpListener2 : HealthListener {
}
