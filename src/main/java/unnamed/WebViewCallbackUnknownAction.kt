/*
 * An action value holding a URL; being a data class, two actions with equal URLs are equal.
 */
package unnamed

data class WebViewCallbackUnknownAction(val url: String) : WebViewCallbackAction
