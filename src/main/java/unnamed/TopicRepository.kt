/*
 * Looks up topic codes by string key and registers key-value entries.
 */
package unnamed

interface TopicRepository {
    fun findTopicCodes(key: String): List<String>

    fun register(value: KeyValue)
}
