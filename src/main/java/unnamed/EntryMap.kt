/*
 * Holds entries in a LinkedHashMap, keeping insertion order and allowing null keys.
 */
package unnamed

@PublishedApi
internal class EntryMap : BaseModel() {
    val entries = LinkedHashMap<Any?, Any?>()
}
