/*
 * Copies byte ranges out of a ByteString and reads single bytes from it. Its companion also
 * creates an AwaitableDeferred attached to no parent and loads classes by name.
 */
package unnamed

class ByteStringHelper() : ByteStringCoder {

    constructor(ignored: Int) : this()

    override fun newHelper(): ByteStringCoder {
        return ByteStringHelper(0)
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ data size and returns a new ByteString over a copy of [start,
     * end), e.g. start 2 and end 5 copy three bytes. Any other range goes to
     * RangeErrors.throwOutOfRange, and null comes back only if that call returns.
     */
    override fun substring(ib: ByteString, startIndex: Int, endIndex: Int): ByteString? {
        if (startIndex >= 0 && startIndex <= endIndex) {
            val bytes = ib.data
            val length = bytes.size
            if (endIndex <= length) {
                val size = endIndex - startIndex
                val copy: ByteArray
                if (size == 0) {
                    copy = ByteArray(0)
                } else {
                    copy = ByteArray(size)
                    System.arraycopy(bytes, startIndex, copy, 0, size)
                }
                return ByteString(copy)
            }
        }
        RangeErrors.throwOutOfRange()
        return null
    }

    override fun byteAt(ib: ByteString, index: Int): Byte {
        return ib.byteAt(index)
    }

    companion object {
        @JvmStatic
        fun createStateHolder(): AwaitableDeferred<Any?> {
            val deferred = AwaitableDeferred<Any?>(true)
            deferred.attachToParent(null)
            return deferred
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, className: String): Class<*>? {
            return try {
                // Passing false skips static initialization, and a class the loader can't find
                // gives null instead of throwing.
                Class.forName(className, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }
}
