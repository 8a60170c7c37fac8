/*
 * Holds a saved string value and is told when the current one changes.
 */
package unnamed

interface ValueStore {
    fun onValueChanged(current: String): Unit?
    fun getSavedValue(): String?
}
