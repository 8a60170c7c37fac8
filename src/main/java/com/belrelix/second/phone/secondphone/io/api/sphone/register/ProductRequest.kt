/*
 * Maps one purchase, from a billing Purchase or a PurchaseRecord, to the Gson-named fields of a
 * register request entry.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.register

import com.android.billingclient.api.Purchase
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.PurchaseRecord
import com.google.gson.annotations.SerializedName

data class ProductRequest(
		@SerializedName("package_name") val packageName: String,
		@SerializedName("product_id") val productId: String,
		@SerializedName("purchase_token") val purchaseToken: String,
		@SerializedName("signature_data") val signatureData: String,
		@SerializedName("signature") val signature: String
) {

	companion object {
		/**
		 * Sends only the first product id, and first() throws if products is empty. A null or
		 * empty package name falls back to the fixed package string.
		 */
		fun fromPurchase(purchase: Purchase) =
			ProductRequest(
					purchase.packageName?.takeIf(CharSequence::isNotEmpty)
							?: "com.belrelix.second.phone",
					purchase.products.first(),
					purchase.purchaseToken,
					purchase.originalJson,
					purchase.signature
			)

		/**
		 * Copies the record's fields as they are, with sku as the product id and no package
		 * fallback.
		 */
		fun fromPurchaseRecord(record: PurchaseRecord) =
			ProductRequest(
					record.packageName,
					record.sku,
					record.purchaseToken,
					record.originalJson,
					record.signature
			)
	}
}
