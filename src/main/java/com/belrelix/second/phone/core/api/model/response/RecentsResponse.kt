package com.belrelix.second.phone.core.api.model.response

import unnamed.ArrayListSerializer
import unnamed.Decoder
import unnamed.ElementWriter
import unnamed.Encoder
import unnamed.FieldErrors
import unnamed.GeneratedSerializer
import unnamed.Lazy
import unnamed.LazyFactory2
import unnamed.LazyThreadSafetyMode
import unnamed.LongSerializer
import unnamed.MissingFieldHelper
import unnamed.MutableFlowHolder
import unnamed.PluginGeneratedSerialDescriptor
import unnamed.ResultWrapper
import unnamed.SerializerArrays
import unnamed.SerializerOverride

/**
 * Wire shape is an object with a required "timestamp" and a required "list" of call entries.
 */
@SerializerOverride
data class RecentsResponse(
    val timestamp: Long,
    val items: List<CallResponse>
) {
    object RecentsResponseSerializer : GeneratedSerializer<RecentsResponse> {
        override val descriptor: ResultWrapper =
            PluginGeneratedSerialDescriptor("com.belrelix.second.phone.core.api.model.response.RecentsResponse", this, 2).apply {
                addElement("timestamp", false)
                // The items property travels under the key "list", and element index 1 stands for
                // that key in both decode and writeSelf.
                addElement("list", false)
            }

        override fun childSerializers(): Array<MutableFlowHolder<*>> {
            // Index 1 reuses the shared lazy list serializer, so decode and encode use the same
            // instance.
            return arrayOf(LongSerializer, childSerializers[1]!!.value)
        }

        override fun typeParametersSerializers(): Array<MutableFlowHolder<*>> = SerializerArrays.EMPTY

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
                        // Each element that is seen sets its own bit: 0x1 for timestamp, 0x2 for
                        // list.
                        index = index or 0x1
                    }

                    1 -> {
                        items =
                            compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1]!!.value, items) as List<CallResponse>
                        index = index or 0x2
                    }

                    else -> FieldErrors.throwUnknownField(elementIndex)
                }
            }
            compositeDecoder.finish(descriptor)
            bitMask0 = index

            // Both fields are required because mask 3 is 0b11. A body with only timestamp gives 1,
            // and 1 and 3 is 1, so decoding throws.
            if (3 != (bitMask0 and 3)) {
                MissingFieldHelper.throwMissingField(bitMask0, 3, descriptor)
            }

            return RecentsResponse(timestamp!!, items!!)
        }

        override fun serialize(encoder: Encoder, value: RecentsResponse) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            RecentsResponse.writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.finish(descriptor)
        }
    }

    companion object {
        fun serializer(): MutableFlowHolder<RecentsResponse> = RecentsResponseSerializer

        @Suppress("UNCHECKED_CAST")
        private val childSerializers: Array<Lazy<MutableFlowHolder<Any>>?> = arrayOf(
            null,
            LazyFactory2.createLazy(LazyThreadSafetyMode.PUBLICATION) {
                ArrayListSerializer(CallResponse.Serializer) as MutableFlowHolder<Any>
            }
        )

        @JvmStatic
        fun writeSelf(self: RecentsResponse, output: ElementWriter, serialDesc: ResultWrapper) {
            output.writeLong(serialDesc, 0, self.timestamp)
            output.writeObject(serialDesc, 1, childSerializers[1]!!.value, self.items)
        }
    }
}
