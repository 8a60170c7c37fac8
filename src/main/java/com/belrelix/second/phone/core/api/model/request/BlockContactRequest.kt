package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The contact to block on one of the user's numbers; the number itself goes in the path.
 */
@Serializable
data class BlockContactRequest(
    @SerialName("contact_number") val contactNumber: String
)
