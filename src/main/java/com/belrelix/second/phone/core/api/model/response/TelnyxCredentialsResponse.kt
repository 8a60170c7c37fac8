/*
 * Wraps the credentials in a "data" JSON object that must be present and non-null.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
class TelnyxCredentialsResponse(
    val data: TelnyxCredentialsData,
)
