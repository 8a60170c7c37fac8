/*
 * Billing outcomes: a number with its SKU string, no numbers, or undefined.
 */
package unnamed

sealed interface BillingEvent {
    data class HasNumber(val skuInfo: String) : BillingEvent
    data object NoNumbers : BillingEvent
    data object Undefined : BillingEvent
}
