/*
 * Holds an encrypted topic with its key identifier and encapsulated key. The two byte arrays are
 * compared and hashed by content, so equal bytes give equal objects and equal hash codes. toString
 * decodes both arrays as UTF-8, which turns non-text bytes into replacement characters.
 */
package unnamed

import java.util.Objects

internal class EncryptedTopic(
    val encryptedTopic: ByteArray,
    val keyIdentifier: String,
    val encapsulatedKey: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EncryptedTopic &&
                encryptedTopic.contentEquals(other.encryptedTopic) &&
                keyIdentifier.contentEquals(other.keyIdentifier) &&
                encapsulatedKey.contentEquals(other.encapsulatedKey)
    }

    override fun hashCode(): Int {
        return Objects.hash(
            encryptedTopic.contentHashCode(),
            keyIdentifier,
            encapsulatedKey.contentHashCode()
        )
    }

    override fun toString(): String = buildString {
        append("EncryptedTopic { ")
        append("EncryptedTopic=${encryptedTopic.decodeToString()}, ")
        append("KeyIdentifier=${keyIdentifier}, ")
        append("EncapsulatedKey=${encapsulatedKey.decodeToString()} ")
        append("}")
    }
}
