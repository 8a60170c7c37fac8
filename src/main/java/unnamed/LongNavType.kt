/*
 * Stores nullable Long navigation arguments in a Bundle and parses them from text.
 */
package unnamed

import android.os.Bundle

internal class LongNavType(isNullableAllowed: Boolean) : NavType<Long?>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: Long?) {
        // A null value throws here, so nulls cannot be stored.
        bundle.putLong(key, value!!)
    }

    override fun get(bundle: Bundle, key: String): Long? {
        val defaultValue = java.lang.Long.MIN_VALUE
        val longValue = bundle.getLong(key, defaultValue)
        // MIN_VALUE may be stored on purpose; a second lookup with another default tells a missing key apart
        if (longValue == defaultValue && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
            // A missing key is reported through TaskAwaiter.throwMissing, with a
            // NullPointerException after it.
            TaskAwaiter.throwMissing(key)
            throw NullPointerException()
        }
        return longValue
    }

    /**
     * A value ending in L is first passed through trimString, and a 0x prefix then selects base
     * 16, so "0x1F" gives 31.
     */
    override fun parseValue(value: String): Long {
        var value = value
        if (value.endsWith("L")) {
            value = MeasurementHelper.trimString(1, 0, value)
        }
        return if (value.startsWith("0x")) {
            value.substring(2).toLong(16)
        } else {
            value.toLong()
        }
    }

    override fun getName() = "long"
}
