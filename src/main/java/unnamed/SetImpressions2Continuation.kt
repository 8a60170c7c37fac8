/*
 * Writes an impressions string into MutablePreferences, and builds a one-field DeviceFieldList
 * from a settings device id, which it passes with target to DeviceFingerprintWriter.write.
 */
package unnamed

class SetImpressions2Continuation() {

    suspend fun setImpressions(preferences: MutablePreferences, value: String): Unit =
        preferences.set(PreferenceKeys.impressions, value)

    suspend fun writeFingerprint(
        settings: SettingsRequest?,
        target: FingerprintSource
    ): Any? {
        var deviceId: String? = settings?.getDeviceId()
        // A null settings and a null id both fall back to the same empty value.
        if (deviceId == null) deviceId = ""

        val deviceField = DeviceField.newBuilder().run {
            setValue(deviceId)
            build()
        }

        val fieldList = DeviceFieldList.newBuilder().run {
            addAllFields(listOf(deviceField))
            build()
        }

        return DeviceFingerprintWriter.write(target, fieldList)
    }
}
