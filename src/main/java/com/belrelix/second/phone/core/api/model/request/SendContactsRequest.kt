package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable
import unnamed.ContactAddRequest

/**
 * Contacts to create or update on the server; it answers with their ids in the same order.
 */
@Serializable
data class SendContactsRequest(
    val list: List<ContactAddRequest>
)
