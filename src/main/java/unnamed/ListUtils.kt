/*
 * Prepares a list that has been filled in for read-only use.
 */
package unnamed

object ListUtils {

    @JvmStatic
    fun <T> toImmutableList(list: ArrayList<T>): List<T> {
        // Size 0 gives the shared empty list and size 1 a new one-element list; a larger list is
        // trimmed and returned as the same object, so later changes to the argument show through.
        return when (list.size) {
            0 -> emptyList()
            1 -> listOf(list[0])
            else -> {
                list.trimToSize()
                list
            }
        }
    }

}
