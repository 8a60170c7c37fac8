/*
 * Drives a banner WebView's load lifecycle and reports it to an HtmlBannerCallback, with a
 * coroutine timeout that fails a load that stalls. The first onLoadResource in this client's
 * lifetime arms the timeout through waitErrorTimeout. onPageFinished cancels it and reports
 * success only while timedOut is still false, and HTTP or resource errors set timedOut, cancel the
 * job and report onError. An auth request cancels the job and clears timedOut without reporting,
 * and each navigation is first offered to the callback's shouldOverrideUrl.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class HtmlBannerWebViewClient(
    private val scope: CoroutineScope,
    private val timeoutMillis: Long,
    private val callback: HtmlBannerCallback
) : WebViewClientCompat() {

    /**
     * The pending timeout coroutine, null when none is armed; each cancel site also nulls it, so
     * waitErrorTimeout can start a fresh one.
     */
    private var timeoutJob: Job? = null
    /**
     * Set on the first resource load and never reset, so onLoadResource arms the timeout at most
     * once per client.
     */
    private var resourceLoaded: Boolean = false
    /**
     * True once a load has failed or timed out; onPageFinished then suppresses the success
     * callback.
     */
    private var timedOut: Boolean = false

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url: Uri = request.url
        // Returning true tells the WebView the callback handled the URL, so the WebView does not
        // navigate to it.
        return if (callback.shouldOverrideUrl(url)) {
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        // Cancels the pending timeout and clears timedOut, so a later onPageFinished still reports
        // success.
        timedOut = false
        timeoutJob?.cancel()
        timeoutJob = null
        callback.logDebug("HttpAuthRequest: host=$host realm: $realm")
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Setting timedOut makes the following onPageFinished skip its callback, so the callback
        // sees only the error.
        timedOut = true
        timeoutJob?.cancel()
        timeoutJob = null
        callback.onError("errorResponse=$errorResponse")
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        timedOut = true
        timeoutJob?.cancel()
        timeoutJob = null
        val errorMessage = "errorCode=${error.errorCode} message=${error.description}"
        callback.onError(errorMessage)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (!resourceLoaded) {
            resourceLoaded = true
            // Passing true routes a timeout to logError rather than onError.
            waitErrorTimeout(true)
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onPageStarted(url.orEmpty())
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Cancelled before the check, so no timeout can fire for a load whose page has already
        // finished.
        timeoutJob?.cancel()
        timeoutJob = null
        if (!timedOut) {
            callback.onPageFinished(url.orEmpty())
        }
    }

    // Marks the load as failed when the page has not finished within timeoutMillis.
    internal fun waitErrorTimeout(shouldBeLogged: Boolean) {
        // An already running timeout is kept, so repeated calls don't restart the countdown.
        if (timeoutJob?.isActive == true) return
        timedOut = false
        timeoutJob = scope.launch {
            delay(timeoutMillis)
            // Rechecks for cancellation after the delay, so a job cancelled meanwhile reports
            // nothing.
            if (isActive) {
                timedOut = true
                // Cleared first, so a next load that the callback starts arms its own timeout.
                timeoutJob = null
                // A logged timeout reaches the callback through logError, an unlogged one through
                // onError.
                if (shouldBeLogged) callback.logError("Load timeout") else callback.onError("Load timeout")
            }
        }
    }
}

/** The banner fragment's name for this client. */
internal typealias HtmlBannerClient = HtmlBannerWebViewClient
