/*
 * An immutable record of one call, with equality, hashing and text built from all seven fields.
 */
package unnamed

import java.time.Instant

class UserCall(
    val id: Long,
    val userPhoneNumber: String,
    val contactPhoneNumber: String,
    val duration: Instant,
    val type: CallDirection2,
    val date: Instant,
    val isRead: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCall) return false
        return id == other.id &&
            userPhoneNumber == other.userPhoneNumber &&
            contactPhoneNumber == other.contactPhoneNumber &&
            duration == other.duration &&
            type == other.type &&
            date == other.date &&
            isRead == other.isRead
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, each step adding a field's hash and then
        // multiplying by 31, so two calls that are equal under equals get the same hash.
        val phonesHash = HashUtils.combine(HashUtils.combine(id.hashCode() * 31, 31, userPhoneNumber), 31, contactPhoneNumber)
        val durationHash = (duration.hashCode() + phonesHash) * 31
        val typeHash = (type.hashCode() + durationHash) * 31
        val dateHash = (date.hashCode() + typeHash) * 31
        // isRead is added last, with no further multiply.
        return isRead.hashCode() + dateHash
    }

    /**
     * Lists every field in declaration order, in the form UserCall(id=1, userPhoneNumber=...,
     * isRead=false).
     */
    override fun toString(): String {
        return "UserCall(id=$id" +
            ", userPhoneNumber=" + userPhoneNumber +
            ", contactPhoneNumber=" + contactPhoneNumber +
            ", duration=" + duration +
            ", type=" + type +
            ", date=" + date +
            ", isRead=" + isRead +
            ")"
    }
}
