package unnamed

import android.content.Context
import androidx.core.os.bundleOf
import com.sollebex.lib.banner.data.callbacks.WebViewCallbacksHandlerImpl
import com.sollebex.lib.banner.data.commands.WebViewCommandsFactoryImpl
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapper
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapperImpl
import com.sollebex.lib.banner.di.HtmlBannerComponent

/**
 * The SolleBex banner library, started once per process (SnInitializer) with the address of its
 * JSON config; from then on a screen asks it for the banner of a placement.
 */
class SolleBexApp(
    val jsonUrl: String,
    val config: SolleBexConfig,
    val context: Context,
) {
    /** The library's own services: config store, rotation, impressions, loggers. */
    val dependencies: AppServices = AppServices(context.applicationContext)

    /** Makes the library's loggers. */
    val loggerFactory: AppServices
        get() = dependencies

    /** Loads the config from [jsonUrl] as soon as the library starts. */
    private val core: ConfigCore = ConfigCoreImpl(jsonUrl, dependencies)

    /** Everything a banner screen needs, in the form HtmlBannerFragment takes as its argument. */
    @Suppress("UNCHECKED_CAST")
    internal fun bannerComponent(): HtmlBannerComponent = HtmlBannerComponent(
        loggerFactory.createLogger(),
        WebViewCallbacksHandlerImpl(),
        WebViewCommandsFactoryImpl("injectdata"),
        WebViewInjectDataMapperImpl() as WebViewInjectDataMapper<Any, Any>,
        BANNER_TIMEOUT_MILLIS,
    )

    companion object {
        private const val BANNER_TIMEOUT_MILLIS = 6000L

        @Volatile
        var instance: SolleBexApp? = null

        /**
         * Hands [callback] the banner screen of [placement] once the config has chosen its page
         * (or a review link) for that event. Without a started library or a page the callback
         * hears a failure.
         */
        fun start(placement: String, callback: SolleBexCallback) {
            val app = instance
            if (app == null) {
                callback.onFailure(IllegalStateException("SolleBex need to be initialized"))
                return
            }
            val fragment = HtmlBannerFragment().apply {
                arguments = bundleOf(
                    "HtmlBannerComponentKey" to app.bannerComponent(),
                    "HtmlBannerEventNameKey" to placement,
                )
            }
            app.core.invokeAction(placement, CallbackListener(callback), fragment, SearchQueryHandler(fragment))
        }

        /** The ad banner [adId] is a placement of its own; no id, no banner. */
        fun loadAd(adId: String?, callback: SolleBexCallback) {
            if (adId.isNullOrBlank()) {
                callback.onFailure(IllegalArgumentException("No ad id"))
            } else {
                start(adId, callback)
            }
        }
    }

    /** Tells a screen's [callback] where the config sent its placement. */
    private class CallbackListener(private val callback: SolleBexCallback) : PrepareListener {
        override fun onError(error: Throwable) =
            callback.onFailure(error as? Exception ?: IllegalStateException(error))

        override fun onOpenNative() = callback.onShowNativeReviewDialog()

        override fun onOpenReview() = callback.onShowGooglePlayReviewPage()

        override fun onUrlResolved(link: String, url: String, fragment: HtmlBannerFragment) =
            callback.onShowBannerFragment(link, url, fragment)
    }
}
