/*
 * Supplies a device identifier as a string that may be null.
 */
package unnamed

interface DeviceIdSource {
    fun getDeviceId(): String?
}
