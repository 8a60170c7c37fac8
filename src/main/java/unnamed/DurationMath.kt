/*
 * Converts a value in the given time unit to milliseconds, returning the cap 4611686018427387903
 * when the checks below do not accept the product; unsupported units call unsupportedUnit, then
 * return 0.
 */
package unnamed

import kotlin.time.DurationUnit

fun multiplySaturated(value: Long, unit: DurationUnit): Long {
    val millisMultiplier = when (unit) {
        DurationUnit.MILLISECONDS -> 1L
        DurationUnit.SECONDS -> 1_000L
        DurationUnit.MINUTES -> 60_000L
        DurationUnit.HOURS -> 3_600_000L
        DurationUnit.DAYS -> 86_400_000L
        else -> {
            unsupportedUnit(unit, "Wrong unit for millisMultiplier: ")
            return 0L
        }
    }

    if (value == 0L) {
        return 0L
    }

    if (value == 1L) {
        if (millisMultiplier <= 4611686018427387903L) {
            return millisMultiplier
        }
    } else if (millisMultiplier == 1L) {
        if (value <= 4611686018427387903L) {
            return value
        }
    } else {
        // This compares bit lengths. For 3 seconds, m1 = 128 - 62 = 66 and m2 = 54, so the
        // difference is 12 < 63 and 3000 is returned directly.
        val m1 = 128 - value.countLeadingZeroBits()
        val m2 = millisMultiplier.countLeadingZeroBits()
        if (m1 - m2 < 63) {
            return (value * millisMultiplier)
        } else if (m1 - m2 <= 63) {
            val res = (value * millisMultiplier)
            if (res <= 4611686018427387903L) {
                return res
            }
        }
    }
    return 4611686018427387903L
}
