package com.belrelix.second.phone.feature.call.data.utils

import kotlinx.serialization.Serializable

/**
 * Telnyx credentials kept in preferences.
 *
 * @param login The Telnyx login
 * @param password The Telnyx password
*/
@Serializable
class TelnyxCredentialsPrefs(
    val login: String,
    val password: String
)
