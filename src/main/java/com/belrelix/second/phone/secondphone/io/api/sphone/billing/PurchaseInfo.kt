/*
 * Purchase details read by Gson from snake_case keys; for example "transaction" fills orderId and
 * "original_transaction_id" fills baseOrderId, while amount and currency use their own names.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.billing

import com.google.gson.annotations.SerializedName

data class PurchaseInfo(
    @SerializedName("expiration_date")
    val expirationDate: String,
    @SerializedName("is_trial")
    val isTrial: Boolean,
    @SerializedName("original_transaction_id")
    val baseOrderId: String,
    @SerializedName("purchase_date")
    val purchaseDate: String,
    @SerializedName("transaction")
    val orderId: String,
    var amount: Double = 0.0,
    var currency: String = ""
)
