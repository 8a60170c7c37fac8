/*
 * Body with a single key, enabled, serialized as {"enabled":true} or {"enabled":false}.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class VoicemailEnabledRequest(
    val enabled: Boolean
)
