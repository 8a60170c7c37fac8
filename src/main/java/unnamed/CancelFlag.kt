/*
 * Holds one atomic boolean that threads can read and flip without locking.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class CancelFlag(initialValue: Boolean) {

    val cancelled: AtomicBoolean = AtomicBoolean(initialValue)
}
