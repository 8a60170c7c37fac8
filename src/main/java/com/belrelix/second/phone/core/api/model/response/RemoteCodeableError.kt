/*
 * Converts RemoteCodeableError to and from kotlinx.serialization formats by hand. The descriptor
 * marks all three elements as required, including the nullable title. deserialize collects each
 * field into a local, records it as a bit, and demands all three bits before it builds the error.
 * serialize passes through the companion writeSelf, which always writes every element. As a
 * result, encoded output always carries a title entry, even when the title is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder as ElementWriter
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = RemoteCodeableError.RemoteCodeableErrorSerializer::class)
data class RemoteCodeableError(
    val code: Int,
    val message: String,
    val title: String?
) {
    object RemoteCodeableErrorSerializer : GeneratedSerializer<RemoteCodeableError> {
        override val descriptor: ResultWrapper =
            PluginGeneratedSerialDescriptor("com.belrelix.second.phone.core.api.model.response.RemoteCodeableError", this, 3).apply {
                addElement("code", false)
                addElement("message", false)
                // false makes title required even though its type is nullable, so the key must be
                // present and may hold null.
                addElement("title", false)
            }

        override fun childSerializers(): Array<MutableFlowHolder<*>> {
            return arrayOf(
                IntSerializer,
                StringSerializer,
                StringSerializer.nullable
            )
        }

        override fun typeParametersSerializers(): Array<MutableFlowHolder<*>> = EMPTY_SERIALIZER_ARRAY

        override fun deserialize(decoder: Decoder): RemoteCodeableError {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)

            val bitMask0: Int
            var code: Int? = null
            var message: String? = null
            var title: String? = null

            var continueLoop = true
            var index = 0

            while (continueLoop) {
                when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    // -1 signals that all elements have been read
                    -1 -> continueLoop = false
                    0 -> {
                        code = compositeDecoder.decodeIntElement(descriptor, 0)
                        index = index or 0x1
                    }

                    1 -> {
                        message = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 0x2
                    }

                    2 -> {
                        // An explicit null still counts as present: the value stays null but bit
                        // 0x4 is set, and the check below passes.
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                        index = index or 0x4
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            bitMask0 = index

            // Example: {"code":1,"message":"x"} ends with bitMask0 = 3, and 3 and 7 is 3, not 7,
            // so decoding fails on the missing "title" instead of defaulting it to null.
            if (7 != (bitMask0 and 7)) {
                throwMissingFieldException(bitMask0, 7, descriptor)
            }

            // title needs no !!, because a null that was decoded is a legal value, and the mask
            // check has already rejected a title that was absent.
            return RemoteCodeableError(code!!, message!!, title)
        }

        override fun serialize(encoder: Encoder, value: RemoteCodeableError) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            RemoteCodeableError.writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }
    }

    companion object {

        @JvmStatic
        fun writeSelf(self: RemoteCodeableError, output: ElementWriter, serialDesc: ResultWrapper) {
            output.encodeIntElement(serialDesc, 0, self.code)
            output.encodeStringElement(serialDesc, 1, self.message)
            // title is written without a shouldEncodeElementDefault check, so a null title is
            // always emitted, which keeps encoded output readable by the required-field check in
            // deserialize.
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.title)
        }
    }
}
