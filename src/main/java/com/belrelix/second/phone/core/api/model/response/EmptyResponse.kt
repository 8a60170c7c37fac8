/*
 * Declares a serializable class with no properties, so it stands for a JSON object whose fields
 * are not read.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
class EmptyResponse
