/*
 * Converts RegisterResponse and its nested AndroidRegisterResponse to and from
 * kotlinx.serialization formats by hand. The outer descriptor requires token and ttl and marks
 * android as optional. The inner descriptor requires isOldUser. Each deserialize loop records the
 * fields it sees as bits, checks only the required bits, and then builds the object. An absent
 * optional field falls back to the constructor default of null. Each serialize delegates to its
 * class's companion writeSelf between beginStructure and endStructure. The outer writer calls the
 * inner serializer for the android element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder as ElementWriter
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as MutableFlowHolder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as ResultWrapper
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = RegisterResponse.RegisterResponseSerializer::class)
data class RegisterResponse(
    val token: String,
    val exp: Long,
    val android: AndroidRegisterResponse? = null
) {
    @Serializable(with = RegisterResponse.AndroidRegisterResponse.AndroidRegisterResponseSerializer::class)
    data class AndroidRegisterResponse(
        val isOldUser: Boolean
    ) {
        /**
         * Encodes android as a nested structure with its own single required element. The outer
         * serializer uses this object both directly and through nullable.
         */
        object AndroidRegisterResponseSerializer : GeneratedSerializer<AndroidRegisterResponse> {
            override val descriptor: ResultWrapper =
                PluginGeneratedSerialDescriptor(
                    "com.belrelix.second.phone.core.api.model.response.RegisterResponse.AndroidRegisterResponse",
                    this,
                    1
                ).apply {
                    addElement("isOldUser", false)
                }

            override fun childSerializers(): Array<MutableFlowHolder<*>> {
                return arrayOf(BooleanSerializer)
            }

            override fun typeParametersSerializers(): Array<MutableFlowHolder<*>> = EMPTY_SERIALIZER_ARRAY

            override fun deserialize(decoder: Decoder): AndroidRegisterResponse {
                val descriptor = descriptor
                val compositeDecoder = decoder.beginStructure(descriptor)

                val bitMask0: Int
                // The false here is only a placeholder: if isOldUser never appears, the mask check
                // throws instead of returning this value.
                var isOldUser = false

                var continueLoop = true
                var index = 0

                while (continueLoop) {
                    when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                        // -1 signals that all elements have been read
                        -1 -> continueLoop = false
                        0 -> {
                            isOldUser = compositeDecoder.decodeBooleanElement(descriptor, 0)
                            index = index or 0x1
                        }

                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                bitMask0 = index

                // Example: an empty nested object leaves bitMask0 at 0, 0 and 1 is 0, so the
                // missing-field error names "isOldUser".
                if (1 != (bitMask0 and 1)) {
                    throwMissingFieldException(bitMask0, 1, descriptor)
                }

                return AndroidRegisterResponse(isOldUser)
            }

            override fun serialize(encoder: Encoder, value: AndroidRegisterResponse) {
                val descriptor = descriptor
                val compositeEncoder = encoder.beginStructure(descriptor)
                AndroidRegisterResponse.writeSelf(value, compositeEncoder, descriptor)
                compositeEncoder.endStructure(descriptor)
            }
        }

        companion object {

            @JvmStatic
            fun writeSelf(self: AndroidRegisterResponse, output: ElementWriter, serialDesc: ResultWrapper) {
                output.encodeBooleanElement(serialDesc, 0, self.isOldUser)
            }
        }
    }

    object RegisterResponseSerializer : GeneratedSerializer<RegisterResponse> {
        override val descriptor: ResultWrapper =
            PluginGeneratedSerialDescriptor("com.belrelix.second.phone.core.api.model.response.RegisterResponse", this, 3).apply {
                addElement("token", false)
                // The exp property is stored under the key "ttl", so input must use "ttl" and
                // encoded output never contains "exp".
                addElement("ttl", false)
                // true marks android as optional, so its absence does not count as a missing
                // field, and the mask check below ignores its bit.
                addElement("android", true)
            }

        override fun childSerializers(): Array<MutableFlowHolder<*>> {
            return arrayOf(
                StringSerializer,
                LongSerializer,
                AndroidRegisterResponse.AndroidRegisterResponseSerializer.nullable
            )
        }

        override fun typeParametersSerializers(): Array<MutableFlowHolder<*>> = EMPTY_SERIALIZER_ARRAY

        override fun deserialize(decoder: Decoder): RegisterResponse {
            val descriptor = descriptor
            val compositeDecoder = decoder.beginStructure(descriptor)

            val bitMask0: Int
            var token: String? = null
            var exp: Long? = null
            var android: AndroidRegisterResponse? = null

            var continueLoop = true
            var index = 0

            while (continueLoop) {
                when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    // -1 signals that all elements have been read
                    -1 -> continueLoop = false
                    0 -> {
                        token = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 0x1
                    }

                    1 -> {
                        exp = compositeDecoder.decodeLongElement(descriptor, 1)
                        index = index or 0x2
                    }

                    2 -> {
                        android =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                AndroidRegisterResponse.AndroidRegisterResponseSerializer,
                                android
                            )
                        index = index or 0x4
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            bitMask0 = index

            // Mask 3 covers only token (0x1) and ttl (0x2). Bit 0x4 is left out, so android may be
            // missing without an error.
            if (3 != (bitMask0 and 3)) {
                throwMissingFieldException(bitMask0, 3, descriptor)
            }

            // Example: {"token":"a","ttl":60} gives bitMask0 = 3, and 3 and 4 is 0, so android
            // becomes null, the same value the constructor default would give.
            return RegisterResponse(token!!, exp!!, if ((bitMask0 and 0x4) == 0) null else android)
        }

        override fun serialize(encoder: Encoder, value: RegisterResponse) {
            val descriptor = descriptor
            val compositeEncoder = encoder.beginStructure(descriptor)
            RegisterResponse.writeSelf(value, compositeEncoder, descriptor)
            compositeEncoder.endStructure(descriptor)
        }
    }

    companion object {

        @JvmStatic
        fun writeSelf(self: RegisterResponse, output: ElementWriter, serialDesc: ResultWrapper) {
            output.encodeStringElement(serialDesc, 0, self.token)
            output.encodeLongElement(serialDesc, 1, self.exp)
            // A null android is skipped unless output.shouldEncodeElementDefault asks for it, while a non-null
            // one is always written.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.android != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, AndroidRegisterResponse.AndroidRegisterResponseSerializer, self.android)
            }
        }
    }
}
