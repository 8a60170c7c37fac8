/*
 * A WebViewCallbackAction carrying only a product id; equality compares that id.
 */
package unnamed

internal data class WebViewCallbackBuyAction(val productId: String) : WebViewCallbackAction
