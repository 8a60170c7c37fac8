package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

/**
 * One contact sent to the server to be created, or updated when it has an [id]: its name, numbers
 * and its photo (the file's content as the phone resolves it), if any.
 */
@Serializable
data class SendContactRequest(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val numbers: List<SendContactNumber>,
    val photo: String?,
) {
    @Serializable
    data class SendContactNumber(val number: String)
}
