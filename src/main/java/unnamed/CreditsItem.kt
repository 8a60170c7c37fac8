package unnamed

/**
 * One row of the credits screen: a pack of [count] credits at [price]. [productId] is the store
 * product that buys it, null when the store offers none for it.
 */
data class CreditsItem(
    val count: Int,
    val price: String,
    val productId: String?,
    val isSelected: Boolean,
)

/** A pack with a store product takes that product's price; one without shows its own label. */
fun Sizeable.toCreditsItem(): CreditsItem = when (this) {
    is Sizeable.ValueItem -> CreditsItem(value, payload.productDetails.price, payload.productId, enabled)
    is Sizeable.TextItem -> CreditsItem(value, label, null, enabled)
}
