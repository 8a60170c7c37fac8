/*
 * Gson maps fields by property name, so fcm_token must match the JSON key.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.fcm

data class UpdateFcmResponseModel(
    val identifier: String,
    val fcm_token: String
)
