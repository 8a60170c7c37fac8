/*
 * Singleton no-argument function that does nothing and returns Unit, usable wherever a () -> Unit
 * is expected.
 */
package unnamed

object UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
