/*
 * Splits text lazily into lines, treating \n, \r or \r\n as one separator. After a trailing
 * separator it yields a final empty line.
 */
package unnamed

class LinesIterator(private val text: CharSequence) : Iterator<String> {
    // start of the current line
    private var index: Int = 0
    private var state = State.NotReady
    // end (exclusive) of the current line
    private var lineEnd = 0
    // length of the separator after the current line, -1 when it is the last line
    private var delimiterLength = 0

    override fun hasNext(): Boolean = when (state) {
        State.NotReady -> {
            // A value of -1 means the line just returned had no separator after it, so iteration
            // ends.
            if (delimiterLength < 0) {
                state = State.Done
                false
            } else {
                checkNewLine()
                state = State.ReadyToNext
                true
            }
        }
        State.ReadyToNext -> true
        else -> false
    }

    override fun next(): String {
        if (hasNext().not()) throw NoSuchElementException()

        state = State.NotReady
        return text.substring(index, lineEnd)
            .also {
                index = lineEnd + delimiterLength // skip the line separator
            }
    }

    /**
     * Example: for "a\r\nb", the first scan sets lineEnd 1 and delimiterLength 2, so "a" is
     * returned and index moves to 3. The second scan finds no separator, so "b" ends at the text
     * length. Empty text yields one "".
     */
    private fun checkNewLine() {
        lineEnd = text.length
        for (i in index until text.length) {
            val char = text[i]
            if (char == '\n' || char == '\r') {
                val newLineSize = when {
                    char == '\r' && (i + 1) < text.length && text[i + 1] == '\n' -> 2
                    else -> 1
                }
                delimiterLength = newLineSize
                lineEnd = i
                return
            }
        }
        delimiterLength = -1
    }

    private enum class State {
        NotReady, ReadyToNext, Done
    }

}
