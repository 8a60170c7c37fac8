/*
 * Helpers for decoding JSON from a buffered stream and for choosing a note's first non-blank
 * identifier.
 */
package unnamed

import java.io.BufferedInputStream

internal object StreamUtils {
    /**
     * Decodes a value of `T` from [input], releasing the reader's buffer afterwards.
     */
    @JvmStatic
    fun <T> JsonCodec.parseWithStream(
        deserializer: DeserializationStrategy<T>,
        input: BufferedInputStream
    ): T {
        val reader = JsonStreamReader(input)
        try {
            return StreamDecoder.decode(this, deserializer, reader)
        } finally {
            reader.recycleBuffer()
        }
    }

    @JvmStatic
    fun pickNonBlank(aiNoteItem: AiNoteItem): String {
        val noteId = aiNoteItem.noteId
        val number = aiNoteItem.number
        // noteId wins unless it is null or blank, and number comes next: a noteId of " " and a
        // number of "42" give "42", and two blank values give an empty string.
        return when {
            noteId != null && noteId.isNotBlank() -> noteId
            number != null && number.isNotBlank() -> number
            else -> ""
        }
    }
}
