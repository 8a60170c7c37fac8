/*
 * Starts a config load as soon as the core is constructed, then resolves banner links against it.
 * Construction launches two coroutines on Dispatchers.IO in one supervisor scope. The first runs
 * the scheduler's banner load and config fetch and is kept as loadJob. The second runs the
 * continuation that joins that job through awaitStartup. precacheUrls marks banner URLs that are
 * not yet cached and enqueues a single precache worker, while invokeAction passes link handling to
 * performAction on the main dispatcher.
 */
package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.banner.worker.PrecacheBannerWebViewWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ConfigCoreImpl(
    internal val appKey: String,
    internal val settings: AppServices
) : ConfigCore {

    /**
     * SupervisorJob stops one failed launch from cancelling the others started in this scope.
     */
    private val ioScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob()) }
    private val mainScope: CoroutineDispatcher by lazy { Dispatchers.Main }
    internal val logger: Logger by lazy { settings.createLogger() }

    internal var config: UrlRotator? = null

    private var loadJob: Job? = null

    init {
        val defaultDispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }
        if (loadJob?.isActive == true) {
            logger.d("CoreImpl", "Load config Job still is active")
        } else {
            // Kept so awaitStartup can join it; the second launch below is not stored.
            loadJob = ioScope.launch(defaultDispatcher) {
                loadConfig()
            }
            // The banner config itself loads beside the location, then waits for it (awaitStartup).
            ioScope.launch(defaultDispatcher) {
                CoreLoadConfigContinuation(this@ConfigCoreImpl).invokeSuspend(this)
            }
        }
    }

    /**
     * The banner load finishes before the config fetch starts, because both run in sequence in
     * this coroutine.
     */
    private suspend fun loadConfig() {
        val scheduler = settings.scheduler
        scheduler.loadBanner(logger, settings.context)
        scheduler.fetchConfig()
    }

    internal fun precacheUrls(urls: ArrayList<UrlEntry>) {
        val context = settings.context
        val imageStatusPreference = SharedInstanceProvider.getInstance(context)
        val urlsForPrecache: MutableSet<String> = mutableSetOf()

        val precachedUrls: MutableMap<String, Boolean> = mutableMapOf()
        // Only URLs whose stored status is true count as cached; a stored false is queued again
        // like an unknown URL.
        imageStatusPreference.getAllStatuses().forEach { (key: String, value: Boolean) ->
            if (value) {
                precachedUrls[key] = value
            }
        }
        logger.d("CoreImpl", "precachedUrls: ${precachedUrls}")
        // Example: stored {a=true, b=false} and content URLs a, b, c give urlsForPrecache {b, c}.
        urls.forEach { boardElement ->
            boardElement.content.urls.forEach { url ->
                val path = url.url
                val isContains = precachedUrls.containsKey(path)
                if (isContains.not()) {
                    urlsForPrecache.add(path)
                }
            }
        }
        urlsForPrecache.forEach {
            imageStatusPreference.putStatus(it, false)
        }
        logger.d("CoreImpl", "urlsForPrecache: ${urlsForPrecache}")
        if (urlsForPrecache.isNotEmpty()) {
            val worker = WorkManager.getInstance(context)
            // KEEP leaves an already queued or running worker in place instead of starting a
            // second one.
            worker.enqueueUniqueWork(
                "PrecacheBannerWebViewWorker", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest
                    .Builder(PrecacheBannerWebViewWorker::class.java)
                    .addTag("BannerPrecacheWorker")
                    .build()
            )
        }
    }

    override fun invokeAction(
        link: String, clientData: ClientData, host: HtmlBannerFragment, root: SearchQueryHandler
    ) {
        // Runs on the main dispatcher while staying a child of ioScope's supervisor job.
        ioScope.launch(mainScope) {
            performAction(link, clientData, host, root)
        }
    }

    /** Suspends until the location step started with the core has finished. */
    internal suspend fun awaitStartup() {
        // Returns at once if loadJob was never set.
        loadJob?.join()
    }

    /** Resolves [link] against the loaded config and tells [clientData] where it leads. */
    private suspend fun performAction(
        link: String, clientData: ClientData, host: HtmlBannerFragment, root: SearchQueryHandler
    ) {
        CoreImplPrepareContinuation(this, clientData, link, host, root).prepare()
    }
}
