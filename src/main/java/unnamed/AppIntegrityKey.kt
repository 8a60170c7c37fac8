/*
 * A screen key with a Unit argument, with a shared instance exposed as APP_INTEGRITY_KEY.
 */
package unnamed

class AppIntegrityKey(name: String) : ScreenKey<Unit>(name) {
    companion object {
        @JvmField
        val APP_INTEGRITY_KEY = AppIntegrityKey("AppIntegrityKey")
    }
}
