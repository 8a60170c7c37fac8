/*
 * Decodes a single JSON primitive. It pushes the tag "primitive", returns the wrapped value only
 * for that tag and always reports element index 0.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

class PrimitiveTreeDecoder(json: Json, override val value : JsonElement, tag:String?) : AbstractJsonTreeDecoder(json, value, tag) {
    init {
        tagStack.add("primitive")
    }

    override fun currentElement(tag: String): JsonElement {
        when {
            // The identity check matches the tag pushed in init, because equal string literals
            // share one instance on the JVM.
            tag === "primitive" -> return value
            else -> throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
        }
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }
}
