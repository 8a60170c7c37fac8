/*
 * Sequence over a BufferedReader's lines, read lazily one at a time; every iterator shares the
 * reader, so lines taken by one are gone for the next.
 */
package unnamed

import java.io.BufferedReader

class ReaderLineSequence(val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        var nextLine: String? = null
        var endOfInput = false

        override fun hasNext(): Boolean {
            // A line read ahead waits in nextLine until next() takes it, so repeated hasNext calls
            // read nothing more, and after the first null no further reads happen.
            if (nextLine == null && !endOfInput) {
                nextLine = reader.readLine()
                if (nextLine == null) endOfInput = true
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext())
                throw NoSuchElementException()

            val answer = nextLine
            nextLine = null

            return answer!!
        }
    }
}
