/*
 * Pairs a product id and type with its details; isConsumable defaults to false.
 */
package unnamed

data class ProductInfo (
    val productId: String,
    val type: String,
    val productDetails: ProductDetails2,
    val isConsumable: Boolean = false
)
