/*
 * Serves each random call from the calling thread's ThreadLocalRandom; the Int constructor ignores
 * its argument.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource() : RandomBase(0) {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    /**
     * As in ThreadLocalRandom, until is exclusive.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun asJavaRandom(): Random = ThreadLocalRandom.current()
}
