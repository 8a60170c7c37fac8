/*
 * Discards every written byte by skipping it from the source buffer; flush and close do nothing.
 */
package unnamed

class SkippingSink : ByteSink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() = Unit

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() = Unit
}
