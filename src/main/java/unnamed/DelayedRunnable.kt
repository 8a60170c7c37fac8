/*
 * Base Runnable carrying a mutable delay in milliseconds and a repeat flag.
 */
package unnamed

abstract class DelayedRunnable(@JvmField var delayMillis: Long = 0, @JvmField var repeat: Boolean = false): Runnable
