/*
 * Decodes a JSON array element by element; each index also serves as its element name and is
 * turned back into an array position when the element is fetched.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(
    json: JsonCodec,
    value: JsonArray
) : JsonTreeDecoder(json, value, null) {

    override val value: JsonArray = value

    private val size: Int = value.size
    /**
     * Starts at -1 so the first decodeElementIndex call yields 0; for three elements the calls
     * return 0, 1, 2, then -1, and an empty array gives -1 at once.
     */
    private var currentIndex = -1

    override fun elementName(descriptor: ResultWrapper, index: Int): String = index.toString()

    override fun currentElement(tag: String): JsonElement {
        val index = tag.toInt()
        return value[index]
    }

    override fun decodeElementIndex(descriptor: ResultWrapper): Int {
        if (currentIndex < size-1) {
            currentIndex++
            return currentIndex
        } else {
            // all elements have been read
            return -1
        }
    }

}
