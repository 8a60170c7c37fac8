/*
 * Decodes one value from a character source through a 16384-char pooled buffer and requires the
 * input to end right after that value. The lexer is released in finally, so release also happens
 * when decoding or expectEnd throws.
 */
package unnamed

public fun <T> BaseJsonCodec.decode(deserializer: DeserializationStrategy<T>, input: LargeStringBuilder): T {
        val buffer = CharArrayPool.instance.take(16384)
        val lexer = ReaderLexer(input, buffer, this.configuration)
        return try {
            val result = JsonStreamDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
                .decodeValue(deserializer)
            lexer.expectEnd()
            result
        } finally {
            lexer.release()
        }
}
