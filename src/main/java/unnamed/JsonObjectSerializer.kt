/*
 * Serializes kotlinx JsonObject values as a map of String keys to JsonElement values, delegating
 * the work in both directions to a MapSerializer. It exposes its own descriptor, which carries the
 * JsonObject serial name. Both directions first require a JSON-specific decoder or encoder, so
 * using it with a non-JSON format fails before any data is read or written.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

public object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor get() = JsonObjectDescriptor

    /**
     * Reports MAP kind under the JsonObject serial name, and forwards element lookups to the map
     * serializer's descriptor, so formats treat it as a map.
     */
    object JsonObjectDescriptor : SerialDescriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
        private val elementDescriptor = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

        override val isInline: Boolean
            get() = false
        override val isNullable: Boolean
            get() = false
        override val annotations: List<Annotation> = emptyList()
        /**
         * Two elements, one key and one value, as map descriptors report.
         */
        override val elementsCount: Int = 2
        override val kind: SerialKind
            get() = StructureKind.MAP

        /**
         * Element names are just the index as text, for example 0 gives "0".
         */
        override fun getElementName(index: Int): String = index.toString()
        override fun getElementIndex(name: String): Int = elementDescriptor.getElementIndex(name)
        override fun getElementAnnotations(index: Int): List<Annotation> = elementDescriptor.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean = elementDescriptor.isElementOptional(index)
    }

    override fun deserialize(decoder: Decoder): JsonObject {
        // Ensures the decoder is a JSON decoder
        decoder.asJsonDecoder()
        // The decoded Map<String, JsonElement> is wrapped directly into a JsonObject.
        return JsonObject(
            MapSerializer(String.serializer(), JsonElementSerializer)
                .deserialize(decoder)
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Ensures the encoder is a JSON encoder
        encoder.asJsonEncoder()
        // A JsonObject is a Map<String, JsonElement>, so it is passed straight to the map
        // serializer.
        MapSerializer(String.serializer(), JsonElementSerializer)
            .serialize(encoder, value)
    }
}
