/*
 * Converts RecentsResponse to and from any kotlinx.serialization format by hand, using the
 * plugin-style building blocks the library's own generator relies on. The descriptor declares two
 * required elements. deserialize walks the element indices the decoder reports, sets one bit for
 * each field it sees, and rejects input that lacks either field. serialize wraps writeSelf between
 * beginStructure and endStructure. Both directions take the list serializer from the companion's
 * shared lazy childSerializers array, so index 1 of that array must stay in step with element 1 of
 * the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder as ElementWriter
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.Serializable

@Serializable(with = RecentsResponse.RecentsResponseSerializer::class)
data class RecentsResponse(
    val timestamp: Long,
    val items: List<CallResponse>
) {
    object RecentsResponseSerializer : GeneratedSerializer<RecentsResponse> {
        override val descriptor: ResultWrapper =
            PluginGeneratedSerialDescriptor("com.belrelix.second.phone.core.api.model.response.RecentsResponse", this, 2).apply {
                addElement("timestamp", false)
                // The items property is read and written under the key "list", so encoded data
                // never carries an "items" key; renaming this element changes the wire format.
                addElement("list", false)
            }

        override fun childSerializers(): Array<MutableFlowHolder<*>> {
            // Index 0 needs no cached entry because LongSerializer is a singleton. Index 1 comes
            // from the companion's lazy array, so one list serializer instance serves decoding,
            // encoding and this list.
            return arrayOf(LongSerializer, childSerializers[1]!!.value)
        }

        override fun typeParametersSerializers(): Array<MutableFlowHolder<*>> = EMPTY_SERIALIZER_ARRAY

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): RecentsResponse {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)

            val bitMask0: Int
            var timestamp: Long? = null
            var items: List<CallResponse>? = null

            var continueLoop = true
            var index = 0

            while (continueLoop) {
                when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    // -1 signals that all elements have been read
                    -1 -> continueLoop = false
                    0 -> {
                        timestamp = compositeDecoder.decodeLongElement(descriptor, 0)
                        index = index or 0x1
                    }

                    1 -> {
                        items =
                            compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1]!!.value, items) as List<CallResponse>
                        index = index or 0x2
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            bitMask0 = index

            // Example: input holding only "timestamp" leaves bitMask0 at 1, and 1 and 3 is 1, not
            // 3, so a missing-field error names "list" before any object is built.
            if (3 != (bitMask0 and 3)) {
                throwMissingFieldException(bitMask0, 3, descriptor)
            }

            // These !! operators cannot fail, because the mask check above proves both locals were
            // assigned.
            return RecentsResponse(timestamp!!, items!!)
        }

        override fun serialize(encoder: Encoder, value: RecentsResponse) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            RecentsResponse.writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        private val childSerializers: Array<Lazy<MutableFlowHolder<Any>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ArrayListSerializer(CallResponse.serializer()) as MutableFlowHolder<Any>
            }
        )

        @JvmStatic
        fun writeSelf(self: RecentsResponse, output: ElementWriter, serialDesc: ResultWrapper) {
            output.encodeLongElement(serialDesc, 0, self.timestamp)
            output.encodeSerializableElement(serialDesc, 1, childSerializers[1]!!.value, self.items)
        }
    }
}
