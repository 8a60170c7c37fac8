/*
 * Holds the boolean answer to a phone check, read from the key result.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckPhoneResponse(@SerialName("result") val result: Boolean)
