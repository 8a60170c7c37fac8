/*
 * Decodes a JSON object holding one url string, read under that key.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CallRecordAccessResponse(val url: String)
