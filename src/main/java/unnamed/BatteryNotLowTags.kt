/*
 * Holds one logger tag, created once when the object first loads.
 */
package unnamed

object BatteryNotLowTags {
    @JvmField
    val TAG: String
    init {
        val tag = Logger.createTag("BatteryNotLowTracker")
        TAG = tag
    }
}
