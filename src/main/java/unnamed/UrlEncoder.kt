/*
 * Percent-encodes and decodes the range [beginIndex, endIndex) of a string. Each public method
 * first scans for the first character that needs work. If there is none, it returns the substring
 * unchanged. Otherwise it copies the prefix into a Buffer and passes the rest to a private writer
 * that converts the tail. Encoding writes each rejected code point as its UTF-8 bytes in %XX form,
 * using HEX_DIGITS. Decoding turns each valid %XX triple back into one byte.
 */
package unnamed

object UrlEncoder {

    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    )

    /**
     * Only reorders the arguments for percentEncodeImpl. Every flag defaults to false.
     */
    fun percentEncode(
        source: String,
        encodeSet: String,
        beginIndex: Int = 0,
        endIndex: Int = source.length,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unsafeNonAscii: Boolean = false,
    ): String = percentEncodeImpl(
        source,
        beginIndex,
        endIndex,
        encodeSet,
        alreadyEncoded,
        strict,
        plusIsSpace,
        unsafeNonAscii,
    )

    fun percentEncodeImpl(
        source: String,
        beginIndex: Int = 0,
        endIndex: Int = source.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean,
        unsafeNonAscii: Boolean = false,
    ): String {
        var i = beginIndex
        while (i < endIndex) {
            val codePoint: Int = source.codePointAt(i)
            // A code point needs encoding if it is any of these: a control character, DEL,
            // non-ASCII unless unsafeNonAscii is set, in encodeSet, a '%' that is not kept (either
            // alreadyEncoded is off, or strict is on and no two hex digits follow), or a '+' when
            // plusIsSpace is set.
            if (codePoint < 0x20 ||
                codePoint == 0x7f ||
                codePoint >= 0x80 && !unsafeNonAscii ||
                codePoint.toChar() in encodeSet ||
                codePoint == '%'.code &&
                (!alreadyEncoded || strict && !source.isPercentEncodedAt(i, endIndex)) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                // For example, "a b" with encodeSet " " copies "a", and the writer then produces
                // "%20b", giving "a%20b".
                val out = Buffer()
                out.writeUtf8(beginIndex, i, source)
                out.writeUtf8Encoded(
                    source = source,
                    i = i,
                    limit = endIndex,
                    encodeSet = encodeSet,
                    alreadyEncoded = alreadyEncoded,
                    strict = strict,
                    plusIsSpace = plusIsSpace,
                    unsafeNonAscii = unsafeNonAscii,
                )
                return out.readUtf8()
            }
            // Stepping by charCount reads a surrogate pair as one code point.
            i += Character.charCount(codePoint)
        }

        // Fast path: nothing needed encoding, so no Buffer is created.
        return source.substring(beginIndex, endIndex)
    }

    private fun Buffer.writeUtf8Encoded(
        source: String,
        i: Int,
        limit: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strict: Boolean,
        plusIsSpace: Boolean,
        unsafeNonAscii: Boolean,
    ) {
        var encodedCharBuffer: Buffer? = null

        var index = i
        while (index < limit) {
            val codePoint: Int = source.codePointAt(index)
            val isTabOrNewline = (
                codePoint == 0x09 ||
                    codePoint == 0x0a ||
                    codePoint == 0x0c ||
                    codePoint == 0x0d
                )
            // A space becomes '+' only for this exact encode set instance.
            val charIsSpace = codePoint == ' '.code &&
                encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~"

            when {
                // When the input is already encoded, tab, LF, FF and CR are dropped from the
                // output.
                alreadyEncoded && isTabOrNewline -> Unit
                charIsSpace -> writeUtf8("+")
                codePoint == '+'.code && plusIsSpace -> {
                    // Writing a literal '+' as %2B keeps it from being decoded later as a space.
                    writeUtf8(if (alreadyEncoded) "+" else "%2B")
                }
                // This condition repeats the pass-through test in percentEncodeImpl, so these code
                // points are copied unchanged.
                codePoint >= 0x20 &&
                    codePoint != 0x7f &&
                    !(codePoint >= 0x80 && !unsafeNonAscii) &&
                    codePoint.toChar() !in encodeSet &&
                    !(codePoint == '%'.code && (!alreadyEncoded || strict && !source.isPercentEncodedAt(index, limit))) -> {
                    writeUtf8CodePoint(codePoint)
                }
                else -> {
                    // One buffer is created on first use, reused for later code points and drained
                    // each time.
                    if (encodedCharBuffer == null) {
                        encodedCharBuffer = Buffer()
                    }
                    encodedCharBuffer.writeUtf8CodePoint(codePoint)

                    while (!encodedCharBuffer.exhausted()) {
                        // For é (U+00E9) the UTF-8 bytes are 0xC3 and 0xA9. For 0xC3, b shr 4 = 12
                        // gives 'C' and b and 0xf = 3 gives '3', so the output is "%C3%A9".
                        val b = encodedCharBuffer.readByte().toInt() and 0xff
                        writeByte('%'.code)
                        writeByte(HEX_DIGITS[b shr 4 and 0xf].code)
                        writeByte(HEX_DIGITS[b and 0xf].code)
                    }
                }
            }

            index += Character.charCount(codePoint)
        }
    }

    fun String.isPercentEncodedAt(i: Int, limit: Int): Boolean {
        // Both hex digits must lie before limit, so a "%4" at the end returns false.
        return i + 2 < limit && this[i] == '%' &&
            this[i + 1].parseHexDigit() != -1 && this[i + 2].parseHexDigit() != -1
    }

    public fun percentDecode(
        encoded: String,
        startIndex: Int = 0,
        endIndex: Int = encoded.length,
        plusIsSpace: Boolean = false,
    ): String {
        for (i in startIndex until endIndex) {
            val c = encoded[i]
            // For example, "a%41+b" with plusIsSpace copies "a" and then decodes the rest to "A
            // b".
            if (c == '%' || c == '+' && plusIsSpace) {
                // Slow path: the character at i requires decoding!
                val out = Buffer()
                out.writeUtf8(startIndex, i, encoded)
                percentDecode(
                    source = encoded,
                    pos = i,
                    limit = endIndex,
                    plusIsSpace = plusIsSpace,
                    out = out,
                )
                return out.readUtf8()
            }
        }

        // Fast path: no characters in [startIndex..endIndex) required decoding.
        return encoded.substring(startIndex, endIndex)
    }

    private fun percentDecode(
        source: String,
        pos: Int,
        limit: Int,
        plusIsSpace: Boolean,
        out: Buffer,
    ) {
        var i = pos
        while (i < limit) {
            val codePoint = source.codePointAt(i)
            // A '%' that is too close to limit, or not followed by two hex digits, falls through
            // and is written literally.
            if (codePoint == '%'.code && i + 2 < limit) {
                val d1 = source[i + 1].parseHexDigit()
                val d2 = source[i + 2].parseHexDigit()
                if (d1 != -1 && d2 != -1) {
                    // For "%41", d1 = 4 and d2 = 1, so (4 shl 4) + 1 = 65, which is 'A'.
                    out.writeByte((d1 shl 4) + d2)
                    // Skips the two hex digits here, and the '%' on the next line.
                    i += 2
                    i += Character.charCount(codePoint)
                    continue
                }
            } else if (codePoint == '+'.code && plusIsSpace) {
                out.writeByte(' '.code)
                i++
                continue
            }
            out.writeUtf8CodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
    }
}
