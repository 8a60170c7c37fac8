/*
 * Counts the entries of the given list; the call never suspends.
 */
package unnamed

class LinksCounterImpl {

    suspend operator fun invoke(linkedRepliesList: List<*>): Int = linkedRepliesList.size
}
