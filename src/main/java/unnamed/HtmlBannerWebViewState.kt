/*
 * The banner WebView's four states; only ShowText carries a value, its text.
 */
package unnamed

sealed class HtmlBannerWebViewState {
    object Cancel : HtmlBannerWebViewState()
    object Refresh : HtmlBannerWebViewState()
    object Back : HtmlBannerWebViewState()
    class ShowText(val text: String) : HtmlBannerWebViewState()
}
