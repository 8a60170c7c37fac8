/*
 * Exposes one SharedInstance as a static field, created when the companion loads.
 */
package unnamed

class SharedInstanceHolder : SharedInstanceProvider {
    companion object {
        @JvmField
        val sharedInstance: SharedInstance = SharedInstance()
    }
}
