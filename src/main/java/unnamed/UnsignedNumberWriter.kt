/*
 * Writes every byte, short, int and long as its unsigned decimal text. The unsigned flag only
 * picks whether that text goes through writeText or writeRaw.
 */
package unnamed

class UnsignedNumberWriter(writer: TextSink, val unsigned: Boolean) :
    NumberWriterBase(writer) {
    override fun writeByte(b: Byte) {
        if (this.unsigned) {
            // Byte -1 becomes 255.
            writeText(b.toUByte().toString())
        } else {
            writeRaw(b.toUByte().toString())
        }
    }

    override fun writeInt(i: Int) {
        if (this.unsigned) {
            // Int -1 prints as 4294967295.
            writeText(Integer.toUnsignedString(i))
        } else {
            writeRaw(Integer.toUnsignedString(i))
        }
    }

    override fun writeLong(l: Long) {
        if (this.unsigned) {
            writeText(java.lang.Long.toUnsignedString(l))
        } else {
            writeRaw(java.lang.Long.toUnsignedString(l))
        }
    }

    override fun writeShort(s: Short) {
        if (this.unsigned) {
            // Short -1 prints as 65535.
            writeText(s.toUShort().toString())
        } else {
            writeRaw(s.toUShort().toString())
        }
    }
}
