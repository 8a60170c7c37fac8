/*
 * Holds plain and encrypted topic lists, with equality and hashing that ignore element order. Each
 * list is compared after conversion to a HashSet.
 */
package unnamed

import java.util.Objects

class GetTopicsResponse2(topics: List<TopicKey>, encryptedTopics: List<EncryptedTopic>) {
    val topics: List<TopicKey>
    val encryptedTopics: List<EncryptedTopic>

    init {
        this.topics = topics
        this.encryptedTopics = encryptedTopics
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is GetTopicsResponse2) {
            return false
        }

        val other = obj
        val responseTopicsList: List<TopicKey> = other.topics
        val responseEncryptedTopicsList: List<EncryptedTopic> = other.encryptedTopics

        // Sizes are checked first because the set comparison alone ignores duplicates. Even so,
        // lists [a, a, b] and [a, b, b] have equal sizes and equal sets, so they compare equal.
        return (topics.size == responseTopicsList.size
                && encryptedTopics.size == responseEncryptedTopicsList.size
                && HashSet<Any?>(topics)
            .equals(HashSet<Any?>(responseTopicsList))
                && HashSet<Any?>(encryptedTopics)
            .equals(HashSet<Any?>(responseEncryptedTopicsList)))
    }

    override fun hashCode(): Int {
        // This hashes the same sets that equals compares, so lists holding the same elements in
        // any order give the same hash code.
        return Objects.hash(HashSet<Any?>(topics), HashSet<Any?>(encryptedTopics))
    }

    override fun toString() = "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
}
