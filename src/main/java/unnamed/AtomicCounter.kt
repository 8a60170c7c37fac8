/*
 * Holds one shared integer counter that starts at zero and is updated atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class AtomicCounter {
    @JvmField val counter: AtomicInteger = AtomicInteger(0)
}
