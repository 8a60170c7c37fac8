/*
 * Serializes AddressResponse as a plain string through its serialValue, and turns a decoded string
 * back into the entry whose serialValue matches it.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.AddressResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class AddressResponseSerializer : KSerializer<AddressResponse> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "AddressResponseSerializer", PrimitiveKind.STRING
  )

  override fun deserialize(decoder: Decoder): AddressResponse {
    return try {
      // An unknown string, or any exception thrown while decoding, yields AddressResponse.NONE
      // instead of failing the whole parse.
      decoder.decodeString().let { dataName ->
        AddressResponse.entries
          .find { it.serialValue == dataName } ?: AddressResponse.NONE
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      AddressResponse.NONE
    }
  }

  override fun serialize(encoder: Encoder, value: AddressResponse) {
    encoder.encodeString(value.serialValue)
  }
}
