package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A contact the server keeps for the user, with its phone numbers.
 */
@Serializable
data class ContactResponse(
    val id: Long,
    @SerialName("contact_id")
    val contactId: Long? = null,
    val name: String,
    @SerialName("phone_numbers")
    val phoneNumbers: List<PhoneNumber>,
    val username: String? = null
) {
    @Serializable
    data class PhoneNumber(
        val number: String
    )
}
