/*
 * Holds the outcome of parsing text as an Instant: either epoch seconds plus nanoseconds, or a
 * failure that keeps its message and input. Callers call toInstant on either kind. The success
 * case range-checks the values and normalises them, and the failure case throws a
 * ValidationException at that point.
 */
package unnamed

internal sealed interface ParsedInstant {
    class ParsedEpochInstant(
        val seconds: Long,
        val nanos: Int,
    ) : ParsedInstant {
        
        override fun toInstant(): kotlin.time.d {
            val min = kotlin.time.d.c
            val max = kotlin.time.d.d
            // Seconds outside the range given by min and max throw before the nanoseconds are
            // folded in.
            if (seconds < min.a || seconds > max.a) {
                throw ValidationException(
                    "The parsed date is outside the range representable by Instant (Unix epoch second $seconds)"
                )
            }
            // floorDiv moves whole seconds out of nanos, rounding toward negative infinity, and
            // mod below keeps the remainder non-negative. For example, seconds 10 with nanos -1
            // gives epochSeconds 9 and nanosAdjustment 999999999.
            val secondsAdjustment = nanos.toLong().floorDiv(1_000_000_000L)
            val epochSeconds = seconds + secondsAdjustment
            // On overflow of the sum, clamp to the bound on the side of the original seconds
            if ((seconds xor epochSeconds) < 0L && (secondsAdjustment xor seconds) >= 0L) {
                return if (seconds > 0L) max else min
            }
            // Past these limits the adjusted value clamps to min or max rather than throwing.
            if (epochSeconds < -31557014167219200L) return min
            if (epochSeconds > 31556889864403199L) return max
            val nanosAdjustment = nanos.toLong().mod(1_000_000_000L)
            return kotlin.time.d(epochSeconds, nanosAdjustment.toInt())
        }
    }
    
    class ParseFailure(
        val message: String,
        val text: String,
    ) : ParsedInstant {
        
        override fun toInstant(): kotlin.time.d {
            // The error surfaces here, only when a caller asks for the Instant.
            throw ValidationException("$message when parsing an Instant from \"${TruncatedStringDescription.truncate(64, text)}\"")
        }
    }
    
    fun toInstant(): kotlin.time.d
}
