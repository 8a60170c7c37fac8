package unnamed

/**
 * A shared zero-argument function that does nothing when invoked.
 */
internal object NoOpUnitAction : Function0<Unit> {
    override fun invoke() { }
}
