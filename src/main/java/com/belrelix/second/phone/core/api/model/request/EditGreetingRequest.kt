/*
 * Converts EditGreetingRequest to and from any kotlinx.serialization format through the explicit
 * serializer object named in the annotation. The descriptor fixes four elements at indices 0 to 3.
 * serialize, deserialize and childSerializers all address fields by those same indices, so all
 * four must be changed together. Encoding writes every field in index order. Decoding accepts the
 * fields in any order and keeps one bit per index so it can reject input that lacks any of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as GeneratedDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

@Serializable(with = EditGreetingRequest.Serializer::class)
data class EditGreetingRequest(
    val id: Long,
    val name: String,
    val duration: Float,
    val data: String,
) {

    companion object {
    }

    object Serializer : GeneratedSerializer<EditGreetingRequest> {
        /**
         * The serial name is the fully qualified class name, and each element is added with false,
         * so none is optional. The order of the addElement calls sets the indices used in
         * serialize and deserialize.
         */
        override val descriptor: ResultWrapper =
            GeneratedDescriptor("com.belrelix.second.phone.core.api.model.request.EditGreetingRequest", this, 4).apply {
                addElement("id", false)
                addElement("name", false)
                addElement("duration", false)
                addElement("data", false)
            }

        override fun serialize(encoder: Encoder, value: EditGreetingRequest) {
            val output = encoder.beginStructure(descriptor)
            output.encodeLongElement(descriptor, 0, value.id)
            output.encodeStringElement(descriptor, 1, value.name)
            output.encodeFloatElement(descriptor, 2, value.duration)
            output.encodeStringElement(descriptor, 3, value.data)
            output.endStructure(descriptor)
        }

        /**
         * The order must match the descriptor indices: Long for id, String for name, Float for
         * duration, String for data.
         */
        override fun childSerializers(): Array<MutableFlowHolder<*>> =
            arrayOf(LongSerializer, StringSerializer, FloatSerializer, StringSerializer)

        override fun deserialize(decoder: Decoder): EditGreetingRequest {
            val structuredDecoder = decoder.beginStructure(descriptor)
            // These defaults for id and duration never reach the constructor, because a missing
            // field fails the mask check below first.
            var id = 0.toLong()
            var name: String? = null
            var duration: Float = 0.0f
            var data: String? = null
            // Bits 1, 2, 4 and 8 record that id, name, duration and data were read.
            var bitMask0 = 0
            @Suppress("CascadeIf")
            var i = 1
            while (i != 0) {
                // The decoder returns -1 once no elements remain, which ends the loop. A repeated
                // key overwrites the earlier value and leaves its bit set.
                val status = structuredDecoder.decodeElementIndex(descriptor)
                when (status) {
                    -1 -> {
                        i--
                    }

                    0 -> {
                        id = structuredDecoder.decodeLongElement(descriptor, status)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        name = structuredDecoder.decodeStringElement(descriptor, status)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        duration = structuredDecoder.decodeFloatElement(descriptor, status)
                        bitMask0 = bitMask0 or 4
                    }

                    3 -> {
                        data = structuredDecoder.decodeStringElement(descriptor, status)
                        bitMask0 = bitMask0 or 8
                    }

                    else -> throw UnknownFieldException(status)
                }
            }
            structuredDecoder.endStructure(descriptor)
            // All four fields are required
            if (15 != (bitMask0 and 15)) {
                // For example, input without duration leaves the mask at 1+2+8 = 11, which differs
                // from 15, so this throws and reports the field whose bit is clear.
                throwMissingFieldException(bitMask0, 15, descriptor)
            }
            // The !! assertions cannot fail here, because bits 2 and 8 prove that name and data
            // were assigned.
            return EditGreetingRequest(
                id = id,
                name = name!!,
                duration = duration,
                data = data!!,
            )
        }
    }
}
