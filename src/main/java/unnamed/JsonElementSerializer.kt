/*
 * Serializes kotlinx JsonElement values by picking the serializer that matches the runtime
 * subtype, and deserializes them by reading a whole element from the JSON decoder. The descriptor
 * is sealed-polymorphic, with one element per subtype. Each element descriptor is wrapped by
 * defer, so the subtype serializers' descriptors are read on first use rather than while this
 * object is being built.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonElementSerializer : KSerializer<JsonElement> {
  @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
      // The lambdas run only when a member of the wrapper is first called, so building this
      // descriptor never reads the subtype descriptors.
      element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
      element("JsonObject", defer { JsonObjectSerializer.descriptor })
      element("JsonArray", defer { JsonArraySerializer.descriptor })
    }

  override fun deserialize(decoder: Decoder): JsonElement {
    val jsonDecoder = decoder.asJsonDecoder()
    return jsonDecoder.decodeJsonElement()
  }

  override fun serialize(encoder: Encoder, value: JsonElement) {
    encoder.asJsonEncoder()
    // No JsonNull branch is needed, because JsonNull is a JsonPrimitive and takes the first
    // branch.
    when (value) {
      is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
      is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
      is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
    }
  }
}

@OptIn(ExperimentalSerializationApi::class)
private fun defer(deferred: () -> SerialDescriptor): SerialDescriptor = object : SerialDescriptor {
  // lazy runs the lambda once, on the first member call, and caches its result; every override
  // below forwards to that cached descriptor.
  private val original: SerialDescriptor by lazy(deferred)

  override val serialName: String get() = original.serialName
  override val kind get() = original.kind
  override val elementsCount: Int get() = original.elementsCount
  override fun getElementName(index: Int): String = original.getElementName(index)
  override fun getElementIndex(name: String): Int = original.getElementIndex(name)
  override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
  override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
  override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
