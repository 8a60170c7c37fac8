/*
 * A Unit-typed ResultBase keyed by its class name and shared through INSTANCE.
 */
package unnamed

class DoNotDisturbModeEnabledResult(simpleName: String) : ResultBase<Unit>(
    key = simpleName
) {
    companion object {
        @JvmField
        val INSTANCE = DoNotDisturbModeEnabledResult("DoNotDisturbModeEnabledResult")
    }
}
