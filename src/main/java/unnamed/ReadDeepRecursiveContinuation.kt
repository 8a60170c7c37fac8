package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * Reads one JSON element by peeking at the next token and dispatching on it. Tokens 1 and 0 both
 * go to readValue, with true and false. Token 6 goes to readObject with the stored scope, and
 * token 8 goes to readArray. Any other token fails through the lexer. invoke builds a fresh
 * instance that carries the given scope.
 */
class ReadDeepRecursiveContinuation(val reader: TreeReader) {
    var scope: DeepRecursiveScope<Unit, JsonElement>? = null

    suspend fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement? {
        val continuation = ReadDeepRecursiveContinuation(reader)
        continuation.scope = scope
        return continuation.invokeSuspend()
    }

    suspend fun invokeSuspend(): JsonElement? {
        val streamReader = reader.lexer
        val scope = this.scope
        return when (val peekNextToken = streamReader.peekNextToken()) {
            1.toByte() -> {
                reader.readValue(true)
            }
            0.toByte() -> {
                reader.readValue(false)
            }
            6.toByte() -> {
                reader.readObject(scope)
            }
            8.toByte() -> {
                reader.readArray()
            }
            else -> {
                streamReader.fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
