package unnamed

object HexCodec {
    /**
     * Each entry packs a byte's two hex chars, the high one in bits 8-15 and the low in 0-7. For
     * example, 0x3F gives ('3' shl 8) or 'f'.
     */
    @JvmField
    val lowerHexPairs: IntArray = IntArray(256) { i ->
        val digits = "0123456789abcdef"
        (digits[(i ushr 4) and 0xF].code shl 8) or digits[i and 0xF].code
    }

    val upperHexPairs: IntArray = IntArray(256) { i ->
        val digits = "0123456789ABCDEF"
        (digits[(i ushr 4) and 0xF].code shl 8) or digits[i and 0xF].code
    }

    /**
     * Characters that are not hex map to -1. Index only by codes below 256.
     */
    val hexDigitValues: IntArray = IntArray(256) { -1 }.also { array ->
        // Initialize for lowercase hex characters (0-9, a-f)
        "0123456789abcdef".forEachIndexed { index, c -> array[c.code] = index }
        // Initialize for uppercase hex characters (0-9, A-F)
        "0123456789ABCDEF".forEachIndexed { index, c -> array[c.code] = index }
    }

    val hexDigitValuesLong: LongArray = LongArray(256) { -1L }.also { array ->
        // Initialize for lowercase hex characters (0-9, a-f)
        "0123456789abcdef".forEachIndexed { index, c -> array[c.code] = index.toLong() }
        // Initialize for uppercase hex characters (0-9, A-F)
        "0123456789ABCDEF".forEachIndexed { index, c -> array[c.code] = index.toLong() }
    }
}
