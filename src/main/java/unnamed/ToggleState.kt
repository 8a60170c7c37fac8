/*
 * Wraps a single isEnabled flag in three subclasses. Enabled and Forced each also keep one shared
 * companion instance.
 */
package unnamed

abstract class ToggleState(val isEnabled: Boolean) {

    class Enabled(enabled: Boolean) : ToggleState(enabled) {
        companion object {
            val ENABLED = Enabled(false)
        }
    }

    class Disabled(disabled: Boolean) : ToggleState(disabled)

    class Forced(forced: Boolean) : ToggleState(forced) {
        companion object {
            val FORCED = Forced(true)
        }
    }
}
