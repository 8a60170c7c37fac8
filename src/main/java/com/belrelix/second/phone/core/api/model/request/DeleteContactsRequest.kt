/*
 * Serializable body carrying a list of Long ids under key "ids"; an empty list serializes as [].
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteContactsRequest(
    val ids: List<Long>
)
