/*
 * Writes the fields of a composite value one at a time, each call tagged with a field number.
 * Object values go through a BusinessHourSerializer, shouldWrite lets an implementation skip
 * elements, and finish closes the composite value.
 */
package unnamed

interface ElementWriter {
    fun writeString(wrapper: ResultWrapper, fieldNumber: Int, value: String)

    /**
     * Unlike the other writers, this takes the value first and the wrapper last, so positional
     * callers must keep that order.
     */
    fun writeInt(value: Int, fieldNumber: Int, wrapper: ResultWrapper)

    fun writeLong(wrapper: ResultWrapper, fieldNumber: Int, value: Long)

    fun writeFloat(wrapper: ResultWrapper, fieldNumber: Int, value: Float)

    fun writeDouble(wrapper: ResultWrapper, fieldNumber: Int, value: Double)

    fun writeBoolean(wrapper: ResultWrapper, fieldNumber: Int, value: Boolean)

    /**
     * The byte, short and char writers, like writeInline, take an ArrayTypeName descriptor rather
     * than a ResultWrapper.
     */
    fun writeByte(descriptor: ArrayTypeName, fieldNumber: Int, value: Byte)

    fun writeShort(descriptor: ArrayTypeName, fieldNumber: Int, value: Short)

    fun writeChar(descriptor: ArrayTypeName, fieldNumber: Int, value: Char)

    fun <T> writeObject(
        wrapper: ResultWrapper,
        fieldNumber: Int,
        serializer: BusinessHourSerializer<T>,
        value: T
    )

    fun <T : Any> writeNullableObject(
        wrapper: ResultWrapper,
        fieldNumber: Int,
        serializer: BusinessHourSerializer<T?>,
        value: T?
    )

    fun writeInline(descriptor: ArrayTypeName, fieldNumber: Int): Encoder

    /**
     * Returns whether the element should be written; true by default.
     */
    fun shouldWrite(wrapper: ResultWrapper): Boolean = true

    /**
     * Finishes writing the composite value.
     */
    fun finish(wrapper: ResultWrapper)
}
