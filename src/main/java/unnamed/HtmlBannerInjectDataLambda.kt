/*
 * Builds a suspending task that sends the banner's source through the injector bridge. It then
 * returns a copy of the banner with the two injection results in place and the other fields
 * unchanged.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * suspendCoroutine ignores cancellation, so the task waits until the callback resumes it. Resuming
 * twice throws.
 */
internal fun injectDataTask(
    viewModel: HtmlBannerWebViewViewModel,
    banner: BannerContent.Html
): suspend CoroutineScope.() -> BannerContent.Html = {
    val source = banner.source
    val injector = viewModel.injector
    // Waits for the injector to deliver its result through the callback
    val result = suspendCoroutine<InjectionResult> { continuation ->
        injector.bridge.request(source, InjectionCallback(continuation))
    }
    BannerContent.Html(source, banner.number, banner.text, result.first, result.second, banner.fraction)
}
