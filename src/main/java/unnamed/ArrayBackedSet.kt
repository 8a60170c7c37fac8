/*
 * Adds nothing of its own: all three arguments go straight to BaseArrayBackedSet.
 */
package unnamed

class ArrayBackedSet(
    builder: Array<String>,
    untracked: Set<*>,
    size: ArrayList<*>,
) : BaseArrayBackedSet(builder, untracked, size)
