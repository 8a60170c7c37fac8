/*
 * Value key made of a taxonomy version, a model version and a topic code; equality and hashing
 * both use all three fields, so it works as a map or set key.
 */
package unnamed

class TopicKey(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val topicCode: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopicKey) {
            return false
        }
        return taxonomyVersion == other.taxonomyVersion &&
            modelVersion == other.modelVersion &&
            topicCode == other.topicCode
    }

    /**
     * Uses the common 31-multiplier combination, so keys that differ in any field usually get
     * different hashes.
     */
    override fun hashCode(): Int {
        var result = taxonomyVersion.hashCode()
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + topicCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Topic { " + "TaxonomyVersion=$taxonomyVersion, ModelVersion=$modelVersion, TopicCode=$topicCode }"
    }
}
