/*
 * Orders items by major, then minor; name and tag are ignored.
 */
package unnamed

class VersionedItem(
    val major: Int,
    val minor: Int,
    val name: String,
    val tag: String
) : Comparable<VersionedItem> {

    override fun compareTo(other: VersionedItem): Int = (major - other.major)
        .let { if (it == 0) minor - other.minor else it }
}
