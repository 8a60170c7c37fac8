/*
 * Converts EnableOneTimeCallRecordingRequest to and from a kotlinx.serialization format. It has
 * the same shape as EnableCallRecordingRequest, but isEnabled is sent under the key
 * record_call_once. The descriptor, serialize, deserialize and childSerializers share indices 0
 * and 1, and decoding rejects input where either key is absent.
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

@Serializable(with = EnableOneTimeCallRecordingRequest.Serializer::class)
data class EnableOneTimeCallRecordingRequest(
    val isEnabled: Boolean,
    val speechToTextAbTest: Int,
) {
    companion object {
    }

    object Serializer : GeneratedSerializer<EnableOneTimeCallRecordingRequest> {
        /**
         * Both elements are required. speech_2_text_ab_test is the second key and has the same
         * wire name as the matching field of EnableCallRecordingRequest.
         */
        override val descriptor: ResultWrapper =
            GeneratedDescriptor("com.belrelix.second.phone.core.api.model.request.EnableOneTimeCallRecordingRequest", this, 2).apply {
                addElement("record_call_once", false)
                addElement("speech_2_text_ab_test", false)
            }

        override fun serialize(encoder: Encoder, value: EnableOneTimeCallRecordingRequest) {
            val output: ElementWriter = encoder.beginStructure(descriptor)
            output.encodeBooleanElement(descriptor, 0, value.isEnabled)
            output.encodeIntElement(descriptor, 1, value.speechToTextAbTest)
            output.endStructure(descriptor)
        }

        /**
         * Boolean then Int, in the same order as the descriptor indices.
         */
        override fun childSerializers(): Array<MutableFlowHolder<*>> = arrayOf(BooleanSerializer, IntSerializer)

        override fun deserialize(decoder: Decoder): EnableOneTimeCallRecordingRequest {
            val structuredDecoder = decoder.beginStructure(descriptor)
            var isEnabled: Boolean? = null
            var speechToTextAbTest: Int? = null
            // Bit 1 is set when record_call_once is read, and bit 2 when speech_2_text_ab_test is
            // read.
            var bitMask0 = 0

            var i = 1
            while (i != 0) {
                // The two keys are accepted in either order, and a repeated key overwrites the
                // earlier value. An index other than -1, 0 or 1 throws UnknownFieldException.
                val status = structuredDecoder.decodeElementIndex(descriptor)
                @Suppress("CascadeIf")
                when (status) {
                    -1 -> i--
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
                // For example, a body holding only speech_2_text_ab_test leaves mask 2. Since 2
                // and 3 gives 2, this throws for record_call_once.
                throwMissingFieldException(bitMask0, 3, descriptor)
            }
            // Both !! are covered by the mask check, so neither can throw here.
            return EnableOneTimeCallRecordingRequest(
                isEnabled = isEnabled!!,
                speechToTextAbTest = speechToTextAbTest!!
            )
        }
    }
}
