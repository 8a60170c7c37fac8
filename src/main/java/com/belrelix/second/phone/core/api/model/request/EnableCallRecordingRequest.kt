/*
 * Converts EnableCallRecordingRequest to and from a kotlinx.serialization format with an explicit
 * serializer whose wire names differ from the Kotlin property names. isEnabled travels as
 * call_recordings_enabled and speechToTextAbTest as speech_2_text_ab_test, so in JSON the body
 * would look like {"call_recordings_enabled":true,"speech_2_text_ab_test":1}. Both fields are
 * written in index order, and both must be present when reading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder as ElementWriter
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as GeneratedDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException

@Serializable(with = EnableCallRecordingRequest.Serializer::class)
data class EnableCallRecordingRequest(
    val isEnabled: Boolean,

    val speechToTextAbTest: Int,
) {
    companion object {
    }

    object Serializer : GeneratedSerializer<EnableCallRecordingRequest> {
        /**
         * Renaming an element here changes the key on the wire without touching the property.
         * Indices 0 and 1 must stay aligned with serialize, deserialize and childSerializers.
         */
        override val descriptor: ResultWrapper =
            GeneratedDescriptor("com.belrelix.second.phone.core.api.model.request.EnableCallRecordingRequest", this, 2).apply {
                addElement("call_recordings_enabled", false)
                addElement("speech_2_text_ab_test", false)
            }

        override fun serialize(encoder: Encoder, value: EnableCallRecordingRequest) {
            val output: ElementWriter = encoder.beginStructure(descriptor)
            output.encodeBooleanElement(descriptor, 0, value.isEnabled)
            output.encodeIntElement(descriptor, 1, value.speechToTextAbTest)
            output.endStructure(descriptor)
        }

        override fun childSerializers(): Array<MutableFlowHolder<*>> = arrayOf(BooleanSerializer, IntSerializer)

        override fun deserialize(decoder: Decoder): EnableCallRecordingRequest {
            val structuredDecoder = decoder.beginStructure(descriptor)
            // Nullable holders separate "not yet read" from false or zero. The mask check
            // guarantees they are set before the constructor uses them.
            var isEnabled: Boolean? = null
            var speechToTextAbTest: Int? = null
            // Bit 1 marks isEnabled and bit 2 marks speechToTextAbTest.
            var bitMask0 = 0

            var i = 1
            while (i != 0) {
                // Keys may arrive in any order, and -1 signals that the structure has no more
                // elements. Any other index outside 0 and 1 throws UnknownFieldException.
                val status = structuredDecoder.decodeElementIndex(descriptor)
                @Suppress("CascadeIf")
                when (status) {
                    -1 -> {
                        i--
                    }

                    0 -> {
                        isEnabled = structuredDecoder.decodeBooleanElement(descriptor, status)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        speechToTextAbTest = structuredDecoder.decodeIntElement(descriptor, status)
                        bitMask0 = bitMask0 or 2
                    }

                    else -> throw UnknownFieldException(status)
                }
            }
            structuredDecoder.endStructure(descriptor)
            // Both fields are required
            if (3 != (bitMask0 and 3)) {
                // For example, input with only call_recordings_enabled gives mask 1. Since 1 and 3
                // equals 1, not 3, this throws for the missing speech_2_text_ab_test.
                throwMissingFieldException(bitMask0, 3, descriptor)
            }
            // Neither !! can throw here, because both bits were checked above.
            return EnableCallRecordingRequest(
                isEnabled = isEnabled!!,
                speechToTextAbTest = speechToTextAbTest!!,
            )
        }
    }
}
