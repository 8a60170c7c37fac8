/*
 * Resolves a link through the core's config and reports the outcome to a PrepareListener. Without
 * a config the listener gets a ParseError and nothing else runs. A resolved URL is checked for the
 * native path first, then for the review path; any other URL goes to onUrlResolved and then to
 * onResultArg. A null result from selectUrl does nothing.
 */
package unnamed

internal class CoreImplPrepareContinuation(
    private val core: ConfigCoreImpl,
    private val listenerArg: PrepareListener,
    private val link: String,
    private val extrasArg: HtmlBannerFragment,
    private val onResultArg: SearchQueryHandler
) {
    suspend fun prepare() {
        val listener = listenerArg
        if (core.config == null) {
            listener.onError(AppError.ParseError("Config is null"))
        }
        val config = core.config ?: return
        try {
            config.selectUrl(link)?.let { url ->
                // Native and review links are handed to the listener, any other URL is passed on
                when {
                    url.isValidUrl() && url.contains("/open/native", false) -> {
                        listener.onOpenNative()
                    }
                    url.isValidUrl() && url.contains("review.io/open", false) -> {
                        listener.onOpenReview()
                    }
                    else -> {
                        listener.onUrlResolved(link, url, extrasArg)
                        onResultArg.invoke(url)
                    }
                }
            }
        } catch (e: AppError.MissingEventError) {
            listener.onError(e)
            core.logger.logError("CoreImpl", e)
        } catch (e: AppError.NewsConditionsError) {
            listener.onError(e)
            core.logger.logError("CoreImpl", e)
        } catch (e: AppError.NoDisplayUrlError) {
            listener.onError(e)
            core.logger.logError("CoreImpl", e)
        } catch (e: Exception) {
            listener.onError(e)
            core.logger.logException(e, "CoreImpl", e.message)
        }
    }
}
