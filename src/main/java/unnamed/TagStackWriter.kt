/*
 * Adapts an encoder to tag-keyed output, where each primitive reaches an abstract emit hook along
 * with a tag that names its element. Writes that take a descriptor and index name the element
 * through elementName and emit at once. writeObject and writeNullableObject instead push that name
 * onto a stack, so the nested serializer's plain encode call pops it as its tag. A subclass
 * supplies the emit hooks, elementName and endStructure, and finish drops one leftover tag before
 * closing the structure.
 */
package unnamed

abstract class TagStackWriter : Encoder, ElementWriter {
    /**
     * Holds tags pushed for nested values and not yet consumed; the last entry belongs to the next
     * plain encode call.
     */
    private val tagStack: ArrayList<String> = ArrayList()

    /**
     * tagStack.lastOrNull() yields null on an empty stack, so element writes do not need an
     * enclosing tag already pushed.
     */
    private fun elementTag(descriptor: ResultWrapper, index: Int): String = elementName(descriptor, index).also {
        val currentTag = tagStack.lastOrNull()
    }

    /**
     * Removes and returns the newest tag, so nested pushes are consumed last-in first-out; an
     * encode call with nothing pushed throws SerializationException.
     */
    private fun popTag(): Any {
        if (tagStack.isEmpty())
            throw SerializationException("No tag in stack for requested element")
        return tagStack.removeAt(tagStack.lastIndex)
    }

    final override fun encodeByte(b: Byte) {
        emitByte(popTag(), b)
    }

    final override fun encodeFloat(f: Float) {
        emitFloat(popTag(), f)
    }

    final override fun writeFloat(descriptor: ResultWrapper, index: Int, f: Float) {
        emitFloat(elementTag(descriptor, index), f)
    }

    final override fun encodeDouble(d: Double) {
        emitDouble(popTag(), d)
    }

    final override fun writeDouble(descriptor: ResultWrapper, index: Int, d: Double) {
        emitDouble(elementTag(descriptor, index), d)
    }

    final override fun encodeInt(i: Int) {
        emitInt(i, popTag())
    }

    /**
     * Here index1 carries the int value and is passed first to emitInt, while index picks the
     * element name.
     */
    final override fun writeInt(index: Int, index1: Int, descriptor: ResultWrapper) {
        emitInt(index1, elementTag(descriptor, index))
    }

    final override fun encodeLong(l: Long) {
        emitLong(l, popTag())
    }

    final override fun writeLong(descriptor: ResultWrapper, index: Int, l: Long) {
        emitLong(l, elementTag(descriptor, index))
    }

    final override fun encodeChar(c: Char) {
        emitChar(popTag(), c)
    }

    final override fun writeChar(descriptor: ArrayTypeName, index: Int, c: Char) {
        emitChar(elementTag(descriptor, index), c)
    }

    final override fun encodeString(s: String) {
        emitString(popTag(), s)
    }

    final override fun writeString(descriptor: ResultWrapper, index: Int, s: String) {
        emitString(elementTag(descriptor, index), s)
    }

    /**
     * Pops at most one tag, and only when one is left, so ending a structure with an empty stack
     * does not throw.
     */
    final override fun finish(descriptor: ResultWrapper) {
        if (tagStack.isNotEmpty())
            popTag()
        endStructure(descriptor)
    }

    final override fun encodeEnum(descriptor: ResultWrapper, index: Int) {
        emitObject(popTag(), descriptor, index)
    }

    final override fun writeBoolean(descriptor: ResultWrapper, index: Int, z: Boolean) {
        emitBoolean(elementTag(descriptor, index), z)
    }

    final override fun writeByte(descriptor: ArrayTypeName, index: Int, b: Byte) {
        emitByte(elementTag(descriptor, index), b)
    }

    final override fun encodeShort(s: Short) {
        emitShort(popTag(), s)
    }

    final override fun writeShort(descriptor: ArrayTypeName, index: Int, s: Short) {
        emitShort(elementTag(descriptor, index), s)
    }

    /**
     * Example: if element 2 is named "b", this pushes "b"; when the serializer then calls
     * encodeInt(5), popTag returns "b" and emitInt(5, "b") runs.
     */
    final override fun <T : Any> writeObject(
        descriptor: ResultWrapper,
        index: Int,
        serializer: BusinessHourSerializer<T>,
        value: T
    ) {
        tagStack += elementTag(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> writeNullableObject(
        descriptor: ResultWrapper,
        index: Int,
        serializer: BusinessHourSerializer<T>,
        value: T?
    ) {
        tagStack += elementTag(descriptor, index)
        // A null value goes to encodeNull unless the serializer's own descriptor is nullable, in
        // which case the serializer receives the null itself.
        if (serializer.descriptor.isNullable() || value != null) {
            encodeSerializableValue(serializer, value)
        } else {
            encodeNull()
        }
    }

    final override fun encodeBoolean(z: Boolean) {
        emitBoolean(popTag(), z)
    }

    /**
     * Inline elements take no stack entry; the returned encoder gets the element's tag and the
     * element's own descriptor.
     */
    final override fun writeInline(descriptor: ArrayTypeName, index: Int): Encoder =
        emitInline(elementTag(descriptor, index), descriptor.getElementDescriptor(index))

    abstract fun endStructure(descriptor: ResultWrapper)

    abstract fun emitBoolean(tag: Any, value: Boolean)
    abstract fun emitByte(tag: Any, value: Byte)
    abstract fun emitShort(tag: Any, value: Short)
    abstract fun emitChar(tag: Any, value: Char)
    /**
     * Unlike the other hooks, emitInt and emitLong take the value before the tag.
     */
    abstract fun emitInt(index: Int, tag: Any)
    abstract fun emitFloat(tag: Any, value: Float)
    abstract fun emitLong(value: Long, tag: Any)
    abstract fun emitDouble(tag: Any, value: Double)
    abstract fun emitString(tag: Any, value: String)
    abstract fun emitObject(tag: Any, descriptor: ResultWrapper, index: Int)
    abstract fun emitInline(tag: Any, descriptor: ResultWrapper): Encoder

    abstract fun elementName(descriptor: ResultWrapper, index: Int): String
}
