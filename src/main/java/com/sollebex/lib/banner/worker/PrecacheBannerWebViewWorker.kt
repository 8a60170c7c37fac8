/*
 * Runs as a WorkManager coroutine worker that loads each banner URL not yet marked as precached in
 * a hidden WebView, one after another, so that their responses land in the WebView cache. doWork
 * reads the URL statuses from shared storage, builds the WebView on the main thread and suspends
 * in loadUrls until the URLs are processed. loadUrls and loadNextOrResume2 form a callback-driven
 * loop in which each page finish or error triggers loading of the next URL. URLs that finish
 * without an error are marked true in storage, and the WebView is destroyed whatever the outcome.
 */
package com.sollebex.lib.banner.worker

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.sollebex.lib.banner.data.callbacks.WebViewCallbacksHandlerImpl
import com.sollebex.lib.banner.data.commands.WebViewCommandsFactoryImpl
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapper
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapperImpl
import com.sollebex.lib.banner.di.HtmlBannerComponent
import com.sollebex.lib.banner.utils.Logger
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppError
import android.net.Uri
import unnamed.HtmlBannerCallback
import unnamed.HtmlBannerClient
import unnamed.SharedInstanceProvider
import unnamed.SolleBexApp
import unnamed.getAllStatuses
import unnamed.isNotNullOrEmpty

internal class PrecacheBannerWebViewWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /**
     * This is lazy because component is declared after this property; an eager read here would see
     * component still null.
     */
    private val logger: Logger by lazy {
        component.logger
    }
    private val component = run {
        // Constructing the worker throws IllegalStateException when SolleBexApp has not been
        // initialized.
        val app = SolleBexApp.instance ?: error("SolleBex need to be initialized")
        val componentLogger = app.loggerFactory.createLogger()
        val built = HtmlBannerComponent(
            componentLogger,
            WebViewCallbacksHandlerImpl(),
            WebViewCommandsFactoryImpl("injectdata"),
            WebViewInjectDataMapperImpl() as WebViewInjectDataMapper<Any, Any>,
            6000L
        )
        componentLogger.logDebug("HtmlBannerComponent", "HtmlBannerComponent.build()")
        built
    }
    override suspend fun doWork(): Result {
        val sharedPrefs = SharedInstanceProvider.getInstance(applicationContext)
        val statusesTemp = sharedPrefs.getAllStatuses()
        // only urls that are not precached yet
        val statuses = statusesTemp.filter { !it.value }
        val urls = statuses.keys
        logger.logDebug(TAG, "doWork: urls=${urls}")

        // The SupervisorJob keeps one failed child from cancelling the whole scope that is handed
        // to HtmlBannerClient.
        val uiContext = SupervisorJob() + Dispatchers.Main

        val messagesScope = CoroutineScope(uiContext)
        return withContext(Dispatchers.Main) {
            val webView = WebView(applicationContext)
            logger.logDebug(TAG, "setupWebView")
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)

            // Cached content is served when present, so a URL that is already stored in the cache
            // is not fetched again.
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.settings.javaScriptEnabled = true

            try {
                delay(700)
                loadUrls(
                    webView,
                    urls,
                    messagesScope
                ) { url ->
                    logger.logDebug(TAG, "set precached url=$url")
                    sharedPrefs.putStatus(url, true)
                }
                logger.logDebug(TAG, "return Result.success()")
                Result.success()
            } catch (e: PrecacheException) {
                logger.logDebug(TAG, "return Result.failure(), $e")
                logger.logFailure(TAG, AppError.BannerCacheError)
                Result.failure()
            } finally {
                // The WebView is destroyed in finally so that it is released on success, on
                // failure and on cancellation.
                webView.destroy()
            }
        }
    }

    /**
     * Suspends until the URL iterator is exhausted. Each URL is started by loadNextOrResume2, and
     * the next one starts only after the client reports a finish or an error for the current one.
     */
    private suspend fun loadUrls(
        view: WebView,
        urls: Collection<String>,
        sc: CoroutineScope,
        onUrlLoaded: (String) -> Unit
    ): Unit = suspendCancellableCoroutine {
        val urlsIterator = urls.iterator()
        val callbackHandler = component.callbacksHandler
        // Delegates.notNull lets the callback object refer to client, which loadNextOrResume
        // needs, before the assignment has completed.
        var client: HtmlBannerClient by Delegates.notNull()
        client =
            HtmlBannerClient(sc, component.timeoutMillis, object : HtmlBannerCallback {
                // Whether the page now being loaded finished without an error.
                private var isLoaded = false

                override fun shouldOverrideUrl(uri: Uri): Boolean = callbackHandler.isHandled(uri)

                override fun onPageStarted(url: String) {
                    isLoaded = false
                    logger.logDebug(TAG, "onPageStarted: $url")
                }

                override fun onPageFinished(url: String) {
                    isLoaded = true
                    didSucceed(url)
                }

                override fun onError(message: String) {
                    isLoaded = false
                    logger.logDebug(TAG, "onError: $message")
                    didFail(null)
                }

                override fun logDebug(message: String) = logger.logDebug(TAG, message)

                override fun logError(message: String) {
                    isLoaded = false
                    didFail(null)
                }

                fun loadNextOrResume() {
                    loadNextOrResume2(it, urlsIterator, view, client)
                }

                // onUrlLoaded runs only when isLoaded is still true, meaning no error arrived
                // after the page started. The next URL is loaded in either case.
                fun didSucceed(url: String?) {
                    logger.logDebug(TAG, "didSucceed(bridge): $isLoaded")
                    if (isLoaded) onUrlLoaded(url ?: "")
                    loadNextOrResume()
                }

                fun didFail(url: String?) {
                    logger.logDebug(TAG, "didFail: ${url ?: "null"}")
                    loadNextOrResume()
                }
            })
        view.webViewClient = client
        // Starts the loop with the first URL; an empty collection resumes the continuation at
        // once.
        loadNextOrResume2(
            it,
            urlsIterator,
            view,
            client
        )
    }

    private fun loadNextOrResume2(
        cont: CancellableContinuation<Unit>,
        urlsIterator: Iterator<String>,
        view: WebView,
        client: HtmlBannerClient
    ) {
        // Once the coroutine is cancelled, nothing more is loaded and the continuation is left
        // untouched.
        if (cont.isActive) {
            if (urlsIterator.hasNext()) {
                logger.logDebug(TAG, "loadNextOrResume(): next")
                val url = urlsIterator.next()

                // Empty or blank entries are skipped by recursing to the next entry. For example,
                // with the list [" ", a], the blank entry is passed over and a is loaded.
                if (url.isNotNullOrEmpty() && !url.isBlank()) {
                    view.loadUrl(url)
                    logger.logDebug(TAG, "loadUrl")
                    client.waitErrorTimeout(false)
                } else {
                    loadNextOrResume2(cont, urlsIterator, view, client)
                }
            } else {
                logger.logDebug(TAG, "loadNextOrResume(): resume")
                cont.resume(Unit)
            }
        } else {
            logger.logDebug(TAG, "loadNextOrResume(): canceled")
        }
    }

    class PrecacheException(message: String) : Throwable(message)

    companion object {
        private const val TAG = "BannerPrecacheWorker"
    }
}
