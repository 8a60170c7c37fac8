/*
 * Drives the precaching of a sequence of banner URLs in a WebView and reports the outcome through
 * a suspended coroutine. When a page finishes, it notifies the page callback and asks the worker
 * to load the next URL from the shared iterator or resume the continuation. Load, network and
 * render errors all take one path, which ends the wait with a WorkerFailure.
 */
package unnamed

import android.net.Uri
import android.webkit.WebView
import com.sollebex.lib.banner.data.callbacks.WebViewCallbacksHandler
import com.sollebex.lib.banner.worker.PrecacheBannerWebViewWorker
import com.sollebex.lib.banner.worker.PrecacheBannerWebViewWorker.PrecacheWorkerJob.PrecacheUrlCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class BannerPrecacheCallbacks(
    private val worker: PrecacheBannerWebViewWorker,
    private val onPageFinished: PrecacheUrlCallback,
    private val htmlBannerClient: NotNullVar<HtmlBannerClient?>,
    private val continuation: CancellableContinuation<Unit>,
    private val urls: Iterator<String>,
    private val webView: WebView,
    private val handler: WebViewCallbacksHandler,
) : WebViewCallbacks {

    override fun onPageStarted(url: String) {
        worker.logger.d("BannerPrecacheWorker", "onPageStarted: $url")
    }

    override fun onPageFinished(url: String) {
        worker.logger.d("BannerPrecacheWorker", "onPageFinished: $url")
        onPageFinished.invoke(url)
        // The client comes from the delegated holder on each call, and the same iterator, WebView
        // and continuation are passed on, so every finished page advances one shared walk through
        // the URLs.
        val client = htmlBannerClient.getValue(null, PrecacheBannerWebViewWorker.delegatedProperties[0]) as HtmlBannerClient
        PrecacheBannerWebViewWorker.loadNextOrResume2(continuation, urls, worker, webView, client)
    }

    override fun onLoadError(error: String) {
        worker.logger.d("BannerPrecacheWorker", "onLoadError: $error")
        // The isActive check keeps a continuation that has already resumed or been cancelled from
        // being resumed a second time when several errors arrive.
        if (continuation.isActive) continuation.resumeWithException(PrecacheBannerWebViewWorker.WorkerFailure(error))
    }

    override fun onNetworkError(error: String): kotlin.Unit = onLoadError(error)

    override fun onRenderError(error: String): kotlin.Unit = onLoadError(error)

    /**
     * URL overriding is decided entirely by the handler.
     */
    override fun shouldOverrideUrlLoading(uri: Uri): Boolean = handler.isHandled(uri)
}
