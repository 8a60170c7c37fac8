/*
 * Writes a string as a quoted JSON literal, using a table of escape sequences indexed by character
 * code. Characters with codes beyond the table are copied unchanged.
 */
package unnamed

object JsonStringEscaper {
    /**
     * Size 93 reaches backslash (92), the highest escaped character. Null slots mean the character
     * is copied as is.
     */
    val escapeSequences: Array<String?> = arrayOfNulls<String>(93)
        .also { seq ->
            for (code in 0 until ' '.code) {
                seq[code] = "\\u" + toHexDigit(code shr 12) + toHexDigit(code shr 8) +
                    toHexDigit(code shr 4) + toHexDigit(code)
            }
            seq['"'.code] = "\\\""
            seq['\\'.code] = "\\\\"
            seq['\t'.code] = "\\t"
            seq['\b'.code] = "\\b"
            seq['\n'.code] = "\\n"
            seq['\r'.code] = "\\r"
            seq['\u000C'.code] = "\\f"
        }

    // 1 for control chars written as \u escapes, otherwise the char that follows the backslash
    val escapeFlags: ByteArray = ByteArray(93)
        .also { flags ->
            for (code in 0 until ' '.code) {
                flags[code] = 1
            }
            flags['"'.code] = '"'.code.toByte()
            flags['\\'.code] = '\\'.code.toByte()
            flags['\t'.code] = 't'.code.toByte()
            flags['\b'.code] = 'b'.code.toByte()
            flags['\n'.code] = 'n'.code.toByte()
            flags['\r'.code] = 'r'.code.toByte()
            flags['\u000C'.code] = 'f'.code.toByte()
        }

    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        val length = value.length
        var lastPos = 0
        for (i in 0 until length) {
            val c = value[i]
            val sequences = escapeSequences
            // Unescaped runs are not copied character by character. The pending slice from lastPos
            // is flushed only when an escape is needed.
            if (c.code < sequences.size && sequences[c.code] != null) {
                builder.append(value, lastPos, i)
                builder.append(sequences[c.code])
                lastPos = i + 1
            }
        }
        // A lastPos of 0 means nothing was escaped, so the whole string is appended at once. For
        // example, a"b flushes a, then \", then the tail b.
        if (lastPos != 0) {
            builder.append(value, lastPos, value.length)
        } else {
            builder.append(value)
        }
        builder.append('"')
    }

    /**
     * Only the low four bits count, so callers pass shifted values directly. For example, 11 gives
     * 'b'.
     */
    fun toHexDigit(value: Int): Char = (value and 0x0f)
        .let { if (it < 10) '0'.code + it else 'a'.code - 10 + it }
        .toChar()
}
