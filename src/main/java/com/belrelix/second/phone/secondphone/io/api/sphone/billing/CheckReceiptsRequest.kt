/*
 * Request body sending the products to check, written as JSON under "products".
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.billing

import com.belrelix.second.phone.secondphone.io.api.sphone.register.ProductRequest
import com.google.gson.annotations.SerializedName

data class CheckReceiptsRequest(
    @SerializedName("products")
    val purchases: List<ProductRequest>
)
