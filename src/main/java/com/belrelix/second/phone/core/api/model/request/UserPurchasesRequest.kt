/*
 * Wraps a list of purchases for serialization, sent under the JSON key "products".
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPurchasesRequest(
    @SerialName("products")
    val purchases: List<PurchaseRequest>
)
