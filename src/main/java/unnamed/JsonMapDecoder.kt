/*
 * Decodes a JSON object as a map by walking its entries as alternating key and value elements.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonMapDecoder(
    codec: JsonCodec,
    private val json: JsonObject,
) : JsonTreeDecoder(codec, json) {
    private val keys: List<String> = json.keys.toList()
    /**
     * Each key gives two elements, so an object with 3 keys has size 6 and indices 0 to 5.
     */
    private val size = 2 * keys.size
    private var index = -1

    /**
     * Indices 2k and 2k+1 both name the k-th key; for example, index 5 gives keys[2].
     */
    override fun getElementName(desc: ResultWrapper, index: Int): String =
        keys[index / 2]

    /**
     * Uses the current index field: even positions decode the key itself as a JSON string, odd
     * positions the value stored under it.
     */
    override fun getValueByKey(key: String): JsonElement = when {
        index % 2 == 0 -> JsonPrimitive(key)
        else -> json.getValue(key)
    }

    override fun getRootElement(): JsonElement = json

    override fun getJsonObject(): JsonObject = json

    override fun endStructure(desc: ResultWrapper) {}

    /**
     * Steps from -1 up to size-1, then returns -1 to end; an empty object ends at once.
     */
    override fun decodeElementIndex(desc: ResultWrapper): Int =
        if (index < size - 1) ++index else -1
}
