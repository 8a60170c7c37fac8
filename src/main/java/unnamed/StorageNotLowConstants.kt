/*
 * Holds one log tag for the storage-not-low tracker, created once by Logger3.createTag.
 */
package unnamed

internal object StorageNotLowConstants {
    @JvmField
    val STORAGE_NOT_LOW_TAG: String = Logger3.createTag("StorageNotLowTracker")
}
