/*
 * Passes every write, flush, close and timeout call straight to a wrapped ByteSink. Subclasses can
 * override write, flush or close to intercept traffic. timeout and toString are final.
 */
package unnamed

import java.io.IOException

abstract class ForwardingSink(
    private val delegate: ByteSink
) : ByteSink {

    /**
     * Any IOException from the delegate propagates unchanged.
     */
    @Throws(IOException::class)
    override fun write(source: DataBuffer, byteCount: Long) {
        val d = this.delegate
        d.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun close() {
        val d = this.delegate
        d.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        val d = this.delegate
        d.flush()
    }

    final override fun timeout(): IoTimeout {
        val d = this.delegate
        return d.timeout()
    }

    /**
     * Gives the concrete subclass name plus the delegate's string, e.g. MySink(inner).
     */
    final override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
