/*
 * Serializable body for releasing a number, identified only by an integer provider.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseNumberRequest(
    val provider: Int
)
