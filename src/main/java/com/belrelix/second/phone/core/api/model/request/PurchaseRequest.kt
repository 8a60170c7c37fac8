package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One store purchase as the billing library reports it, for the server to check.
 */
@Serializable
data class PurchaseRequest(
    @SerialName("package_name")
    val packageName: String,
    @SerialName("product_id")
    val productId: String,
    @SerialName("purchase_token")
    val purchaseToken: String,
    @SerialName("signature_data")
    val signedData: String,
    val signature: String
)
