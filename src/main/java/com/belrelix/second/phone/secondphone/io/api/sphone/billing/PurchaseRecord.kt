/*
 * Turns Play Billing purchases and purchase history records into a single record type, keeping
 * token, raw JSON and signature so both sources can be handled alike.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

data class PurchaseRecord(
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
    val originalJson: String,
    val signature: String,
    val orderId: String? = null
) {

    companion object {
        /**
         * A null or empty package name is replaced by a fixed one; only the first product is kept,
         * and first() throws if the product list is empty.
         */
        fun fromPurchase(purchase: Purchase) = PurchaseRecord(
            if (purchase.packageName.isNullOrEmpty()) "com.belrelix.second.phone" else purchase.packageName,
            purchase.products.first(),
            purchase.purchaseToken,
            purchase.originalJson,
            purchase.signature,
            purchase.orderId
        )

        /**
         * History records always get the fixed package name and leave orderId null.
         */
        fun fromPurchaseHistoryRecord(purchase: PurchaseHistoryRecord) = PurchaseRecord(
            "com.belrelix.second.phone",
            purchase.products.first(),
            purchase.purchaseToken,
            purchase.originalJson,
            purchase.signature
        )
    }
}
