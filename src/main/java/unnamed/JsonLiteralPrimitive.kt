/*
 * Holds a JSON primitive as its string form plus a quoted flag. Equality and hashing use only
 * those two, and toString escapes the content as a JSON string when quoted.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class JsonLiteralPrimitive(
    value: Any,
    override val isString: Boolean,
    val descriptor: ResultWrapper?
) : JsonPrimitive() {

    public override val content: String = value.toString()

    init {
        // A descriptor, when given, must be inline, or construction throws
        // IllegalArgumentException.
        require(descriptor == null || descriptor.isInline)
    }

    public override fun equals(other: Any?): Boolean {
        return this === other || other is JsonLiteralPrimitive && isString == other.isString && content == other.content
    }

    public override fun hashCode(): Int {
        return 31 * isString.hashCode() + content.hashCode()
    }

    public override fun toString(): String {
        return if (isString) buildString { appendJsonString(content) } else content
    }
}
