/*
 * Encodes a map as a JSON object by taking elements in pairs: the first element of each pair
 * becomes the key, and the second is stored under it.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonTreeMapEncoder(json: JsonCodec, nodeConsumer: (JsonElement) -> Unit) :
    JsonTreeEncoder(json, nodeConsumer) {

    // alternates between taking a key and storing the value under it
    var writingKey = true
    lateinit var currentTag: String

    override fun toJsonElement(): JsonElement = JsonObject(content)

    override fun putElement(key: String, element: JsonElement) {
        if (writingKey) {
            // Keys must be primitives, whose content becomes the key (1 becomes "1"); an object or
            // array key throws.
            currentTag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw JsonExceptions.create(JsonObjectSerializer.DESCRIPTOR)
                is JsonArray -> throw JsonExceptions.create(JsonArraySerializer.DESCRIPTOR)
            }
            writingKey = false
        } else {
            // A repeated key overwrites the earlier value.
            content[currentTag] = element
            writingKey = true
        }
    }
}
