/*
 * Streams a value as JSON text through a JsonWriter, using one encoder per write mode.
 * beginStructure writes the opening token of the mode and returns either this encoder or an
 * encoder for the new mode, cached in the shared encoders array by mode ordinal. beginElement
 * writes separators and keys before each element, and finish writes the closing token.
 * encodeSerializableInternal picks a class discriminator and holds it pending, and the next
 * beginStructure writes it as the first member. Inline unsigned and literal values get encoders
 * that wrap a special writer.
 */
package unnamed

import kotlin.math.abs
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal class JsonStreamEncoder(
    private val writer: JsonWriter,
    override val json: JsonConverter,
    private val mode: WriteMode,
    private val encoders: Array<ElementEncoder?>?
) : CoroutineElement(1), ElementEncoder {

    /**
     * True while the element being written is a key. The number and boolean encoders then route
     * their text through encodeString instead of writing it raw.
     */
    @JvmField
    internal var writeAsKey: Boolean = false
    /**
     * Pending discriminator key and value. encodeSerializableInternal sets them, and
     * beginStructure clears them once it has written them.
     */
    private var discriminatorName: String? = null
    private var discriminatorValue: String? = null

    override val serializersModule: CoroutineElement = json.serializersModule

    private val configuration: JsonConfiguration = json.configuration

    override fun encodeChar(value: Char) = encodeString(value.toString())

    init {
        // Registers this encoder in the cache slot for its mode, so that beginStructure can reuse
        // it.
        if (encoders != null) {
            val current = encoders[mode.ordinal]
            if (current != null || current !== this) {
                encoders[mode.ordinal] = this
            }
        }
    }

    /**
     * Ignores the descriptor: the encodeDefaults setting alone decides.
     */
    override fun shouldWrite(descriptor: ResultWrapper): Boolean = configuration.encodeDefaults

    override fun beginStructure(descriptor: ResultWrapper): ElementWriter {
        val newMode = json.switchMode(descriptor)
        writer.writeChar(newMode.beginTokenChar)
        writer.indent()
        // Writes the pending discriminator as the first member of the new object. Its value falls
        // back to the descriptor's serialName.
        discriminatorName?.let { classDiscriminator ->
            writer.newLine()
            writer.writeString(classDiscriminator)
            writer.writeChar(':')
            writer.writeSpace()
            val serialName = discriminatorValue ?: descriptor.serialName
            this.encodeString(serialName)
            discriminatorName = null
            discriminatorValue = null
        }

        // The same mode keeps this encoder. Otherwise the result is the cached encoder for
        // newMode, or a new one sharing the writer and the cache.
        return if (mode == newMode) {
            this
        } else {
            encoders?.get(newMode.ordinal) ?: JsonStreamEncoder(writer, json, newMode, encoders)
        }
    }

    /**
     * Closes with this encoder's own mode token, so it must be called on the encoder that
     * beginStructure returned.
     */
    override fun finish(descriptor: ResultWrapper) {
        writer.unindent()
        writer.endLine()
        writer.writeChar(mode.endTokenChar)
    }

    override fun <T : Any> writeNullableObject(
        descriptor: ResultWrapper, index: Int,
        serializer: BusinessHourSerializer<in T>,
        value: T?,
    ) {
        // Null values are skipped entirely unless explicitNulls is set.
        if (value != null || configuration.explicitNulls) {
            super.writeNullableObject(descriptor, index, serializer, value)
        }
    }

    override fun encodeJsonElement(element: JsonElement) {
        // A pending class discriminator can only be written into a JSON object
        if (discriminatorName != null && element !is JsonObject) {
            throwJsonElementPolymorphicException(discriminatorValue, element)
        }
        encodeSerializableInternal(JsonTreeSerializer, element)
    }

    override fun encodeString(value: String) = writer.writeString(value)

    override fun encodeInt(value: Int) {
        if (writeAsKey) encodeString(value.toString())
        else writer.writeInt(value)
    }

    override fun encodeByte(value: Byte) {
        if (writeAsKey) encodeString(value.toString())
        else writer.writeByte(value)
    }

    override fun encodeShort(value: Short) {
        if (writeAsKey) encodeString(value.toString())
        else writer.writeShort(value)
    }

    override fun encodeLong(value: Long) {
        if (writeAsKey) encodeString(value.toString())
        else writer.writeLong(value)
    }

    override fun encodeFloat(value: Float) {
        if (writeAsKey) encodeString(value.toString()) else writer.output.print(value.toString())
        // NaN and infinite values are rejected after being written
        if (!(abs(value) <= Float.MAX_VALUE)) throw invalidFloatingPoint(value, null)
    }

    override fun encodeDouble(value: Double) {
        if (writeAsKey) encodeString(value.toString()) else writer.output.print(value.toString())
        // NaN and infinite values are rejected after being written
        if (!(abs(value) <= Double.MAX_VALUE)) throw invalidFloatingPoint(value, null)
    }

    override fun encodeBoolean(value: Boolean) {
        if (writeAsKey) encodeString(value.toString()) else writer.output.print(value.toString())
    }

    override fun encodeNull() = writer.output.print("null")

    override fun encodeElementName(descriptor: ResultWrapper, index: Int) {
        encodeString(descriptor.getElementName(index))
    }

    override fun encodeInline(descriptor: ResultWrapper): Encoder {
        return if (InlineDescriptorChecks.isUnsigned(descriptor)) {
            // Unsigned values go through an UnsignedNumberWriter that shares the output and the
            // current writeAsKey. The new encoder gets no cache, so it is never registered.
            val unsignedWriter = if (writer is UnsignedNumberWriter) writer
            else UnsignedNumberWriter(writer.output, writeAsKey)
            JsonStreamEncoder(unsignedWriter, json, mode, null)
        } else if (descriptor.isInline && descriptor == inlineLiteralDescriptor) {
            val inlineWriter = if (writer is InlineWriter) writer
            else InlineWriter(writer.output, writeAsKey)
            JsonStreamEncoder(inlineWriter, json, mode, null)
        } else {
            // Other inline values reuse this encoder, and a pending discriminator takes the inline
            // descriptor's serialName.
            discriminatorName?.let {
                discriminatorValue = descriptor.serialName
            }
            this
        }
    }

    override fun beginElement(descriptor: ResultWrapper, index: Int) {
        // Separators depend on the ordinal of the current write mode
        when (mode.ordinal) {
            1 -> {
                // Case 1 writes a comma before every item except the first, then a newline.
                if (!writer.firstItem) {
                    writer.writeChar(',')
                }

                writer.newLine()
            }

            2 -> {
                // Case 2 alternates by index parity: an even index starts a key after a comma and
                // newline, and an odd index starts a value after a colon and space. For example,
                // index 2 writes ',' and sets writeAsKey, and index 3 writes ': ' and clears it.
                if (!writer.firstItem) {
                    if (index % 2 == 0) {
                        writer.writeChar(',')
                        writer.newLine()
                    } else {
                        writer.writeChar(':')
                        writer.writeSpace()
                    }
                    writeAsKey = index % 2 == 0
                } else {
                    writeAsKey = true
                    writer.newLine()
                }
            }

            3 -> {
                // Case 3 handles exactly two indices: index 0 is written as a key, and index 1 as
                // a value after ', '.
                if (index == 0) writeAsKey = true
                if (index == 1) {
                    writer.writeChar(',')
                    writer.writeSpace()
                    writeAsKey = false
                }
            }

            else -> {
                if (!writer.firstItem) {
                    writer.writeChar(',')
                }

                writer.newLine()

                // Any other mode writes the element's name followed by ': ' before the value.
                DescriptorChecks.checkNamed(json, descriptor)
                encodeString(descriptor.getElementName(index))
                writer.writeChar(':')
                writer.writeSpace()
            }
        }
    }

    override fun <T> encodeSerializableInternal(serializer: BusinessHourSerializer<in T>, value: T) {
        // Finds the discriminator key. Polymorphic serializers get one unless the mode is NONE.
        // Others get one only under mode ordinal 1 and only for the kinds Idle or Failed.
        val encodeByBootstrapSerializer = when {
            serializer is AbstractPolymorphicSerializer<*> -> {
                if (configuration.classDiscriminatorMode == ClassDiscriminatorMode.NONE
                ) null else classDiscriminatorFor(json, serializer.descriptor)
            }

            else -> {
                when (configuration.classDiscriminatorMode.ordinal) {
                    0 -> null

                    1 -> {
                        if (serializer.descriptor.kind == SealedMarker.Idle
                            || serializer.descriptor.kind == SealedMarker.Failed
                        ) classDiscriminatorFor(json, serializer.descriptor) else null
                    }

                    2 -> null

                    else -> {
                        Unreachable.fail()
                        return
                    }
                }
            }
        }

        val actualSerializer = when {
            serializer is AbstractPolymorphicSerializer<*> -> {
                // Polymorphic serialization needs a non-null value in order to pick the concrete
                // serializer.
                if (value == null) {
                    ArgumentCheck.throwIllegalArgument(
                        "Value for serializer ",
                        serializer.descriptor,
                        " should always be non-null. Please report issue to the kotlinx.serialization tracker."
                    )
                    return
                }
                RequireUtils.requireDaoInstance(serializer, this, value)
            }

            else -> serializer
        }

        // Storing the key and the concrete serialName here lets the next beginStructure write them
        // inside the object, before its other members.
        if (encodeByBootstrapSerializer != null) {
            discriminatorValidate(json, serializer, actualSerializer, encodeByBootstrapSerializer)
            checkKind(actualSerializer.descriptor.kind)
            val serialName = actualSerializer.descriptor.serialName
            discriminatorName = encodeByBootstrapSerializer
            discriminatorValue = serialName
        }

        actualSerializer.serialize(this, value)
    }
}
