package unnamed

/** Tells whether the device shows times in the 24-hour format. */
interface SyncManager {
    fun is24HourFormat(): Boolean
}
