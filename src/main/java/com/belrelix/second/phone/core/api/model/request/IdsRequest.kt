/*
 * Converts IdsRequest, a wrapper around a list of Long ids, to and from a kotlinx.serialization
 * format under the single key ids. The companion builds the list serializer lazily in one Lazy
 * slot. Two accessors, idsSerializer and getLazySerializers, both read that slot, so
 * childSerializers, serialize and deserialize share one instance. Decoding requires the ids key,
 * and an empty list is accepted because only the key's presence is checked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder as ElementWriter
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor as GeneratedDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode as LazyMode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException

@Serializable(with = IdsRequest.Serializer::class)
data class IdsRequest(
    val ids: List<Long>
) {
    companion object {
        /**
         * Slot 0 holds the ids serializer. PUBLICATION mode lets concurrent threads run the
         * initializer, but every caller sees the first value stored.
         */
        private val lazySerializers: Array<Lazy<MutableFlowHolder<Any>>> = arrayOf(
            lazy(LazyMode.PUBLICATION) {
                createIdsSerializer()
            }
        )


        fun getLazySerializers(): Array<Lazy<MutableFlowHolder<Any>>> = lazySerializers

        fun idsSerializer(): MutableFlowHolder<Any> = lazySerializers[0].value

        private fun createIdsSerializer(): MutableFlowHolder<Any> {
            // The cast widens the type to Any so it fits the array's declared element type, and
            // deserialize casts it back to a List<Long> strategy.
            return ListSerializer(LongSerializer) as MutableFlowHolder<Any>
        }
    }

    object Serializer : GeneratedSerializer<IdsRequest> {
        override fun childSerializers(): Array<MutableFlowHolder<*>> {
            return arrayOf(idsSerializer())
        }

        override fun deserialize(decoder: Decoder): IdsRequest {
            val structuredDecoder = decoder.beginStructure(descriptor)
            var ids: List<Long>? = null
            var bitMask0 = 0
            var i = 1
            while (i != 0) {
                val status = structuredDecoder.decodeElementIndex(descriptor)
                @Suppress("CascadeIf")
                when (status) {
                    -1 -> i--
                    0 -> {
                        // The value read so far is passed as the previous value for the element;
                        // it is null the first time the key appears.
                        ids = structuredDecoder.decodeSerializableElement(
                            descriptor,
                            status,
                            getLazySerializers()[0].value as DeserializationStrategy<List<Long>>,
                            ids
                        )
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(status)
                }
            }
            structuredDecoder.endStructure(descriptor)
            // The ids field is required
            if (1 != (bitMask0 and 1)) {
                // Bit 1 is the only bit in use. Without an ids key the mask stays 0, and this
                // throws.
                throwMissingFieldException(bitMask0, 1, descriptor)
            }
            // ids is non-null here, because bit 1 is set only right after it is assigned.
            return IdsRequest(ids!!)

        }

        /**
         * Although declared after deserialize, it is initialized with the object, before any
         * method runs. Element 0 is required because it is added with false.
         */
        override val descriptor: ResultWrapper =
            GeneratedDescriptor("com.belrelix.second.phone.core.api.model.request.IdsRequest", this, 1).apply {
                addElement("ids", false)
            }

        override fun serialize(encoder: Encoder, value: IdsRequest) {
            val output: ElementWriter = encoder.beginStructure(descriptor)
            // Writes the list through the same cached serializer that deserialize reads with.
            output.encodeSerializableElement(
                descriptor, 0, getLazySerializers()[0].value,
                value.ids
            )
            output.endStructure(descriptor)
        }
    }

}
