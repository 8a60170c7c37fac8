/*
 * Tracks a path through nested reading as two parallel stacks, one of elements and one of indices,
 * and renders that path as text starting at $.
 */
package unnamed

internal class PathTracker(@JvmField val sourceReader: SourceReader) {

    @JvmField
    var elements: Array<Any?> = arrayOfNulls(8)
    @JvmField
    var indices = IntArray(8) { -1 }
    /**
     * Index of the top entry: -1 means both stacks are empty, which is why buildPath loops over
     * size + 1 entries.
     */
    @JvmField
    var size = -1

    fun buildPath(): String {
        val result = StringBuilder("$")
        for (i in 0 until size + 1) {
            // Example: a non-Loading wrapper with index 2 followed by a Loading wrapper with index
            // 0 gives $.<name of element 2>[0]; an index of -1 adds nothing, and any other element
            // is printed quoted inside brackets.
            when (val element = elements[i]) {
                is ResultWrapper -> if (element.kind == SealedMarker.Loading) {
                    if (indices[i] != -1) result.append("[").append(indices[i]).append("]")
                } else {
                    val idx = indices[i]
                    if (idx >= 0) result.append(".").append(element.getElementName(idx))
                }

                DebugDisabledMarker -> result.append("[<debug info disabled>]")
                UndefinedMarker -> continue
                else -> result.append("['").append(element).append("']")
            }
        }
        return result.toString()
    }

    fun growStacks() {
        // Both stacks grow to size * 2 entries, so a size of 8 gives 16; new element slots are
        // null and new index slots are -1.
        elements = elements.copyOf(size * 2)
        val newIndices = IntArray(size * 2) { -1 }
        indices.copyInto(newIndices)
        indices = newIndices
    }

    override fun toString(): String = buildPath()

    object DebugDisabledMarker

    object UndefinedMarker
}
