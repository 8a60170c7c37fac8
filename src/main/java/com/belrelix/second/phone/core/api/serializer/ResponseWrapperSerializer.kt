/*
 * Converts between a flat wire object and the two ResponseWrapper cases by going through a private
 * surrogate data class. Decoding reads the surrogate first, then uses its success flag to choose
 * Success or Error. Encoding fills only the fields that case carries and leaves the rest null.
 */
package com.belrelix.second.phone.core.api.serializer

import com.belrelix.second.phone.core.api.model.response.ResponseWrapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * dataType is the serializer for the payload carried by a successful result.
 */
class ResponseWrapperSerializer<T>(dataType: KSerializer<T>) :
    KSerializer<ResponseWrapper<out T>> {

    private val surrogateSerializer = ServiceResultSurrogate.serializer(dataType)

    /**
     * The surrogate's descriptor is reused, so formats see its fields under the serial name
     * ResponseWrapper.
     */
    override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): ResponseWrapper<out T> {
        val decoded = surrogateSerializer.deserialize(decoder)
        // success defaults to false, so input with no success key takes the Error branch.
        return if (decoded.success) {
            // For example, {"success":true} with no data throws here.
            if (decoded.data == null) throw SerializationException("Missing data for successful result")
            ResponseWrapper.Success(decoded.success, decoded.data)
        } else {
            // On failure, a missing error, code or message makes the !! throw
            // NullPointerException.
            ResponseWrapper.Error(
                success = decoded.success,
                error = decoded.error!!,
                code = decoded.code!!,
                message = decoded.message!!
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ResponseWrapper<out T>) {
        val surrogate: ServiceResultSurrogate<T> = when (value) {
            is ResponseWrapper.Error -> ServiceResultSurrogate(
                success = value.success,
                error = value.error,
                message = value.message,
                code = value.code
            )
            is ResponseWrapper.Success -> ServiceResultSurrogate(
                success = value.success,
                data = value.data
            )
        }
        // Null fields are written according to the encoder's own settings.
        surrogateSerializer.serialize(encoder, surrogate)
    }

    @Serializable
    @SerialName("ResponseWrapper")
    data class ServiceResultSurrogate<T>(
        val success: Boolean = false,
        val data: T? = null,
        val error: String? = null,
        val message: String? = null,
        val code: Int? = null,
    )
}
