/*
 * A two-state toggle that carries an enabled flag and a level; the subclasses differ only in their
 * type and string form.
 */
package unnamed

sealed class ToggleState2(val enabled: Boolean, val level: Int) {
    class OnState(enabled: Boolean, level: Int) : ToggleState2(enabled, level) {
        override fun toString(): String {
            // Only the level is printed, so enabled does not appear.
            return "On($level)"
        }
    }

    class OffState(enabled: Boolean, level: Int) : ToggleState2(enabled, level) {
        override fun toString(): String {
            return "Off($level)"
        }
    }

}
