/*
 * Suspends while the view model's banner client loads the banner for the data's key, then builds a
 * new BannerData from that result, copying every other field unchanged.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

class InjectBannerDataAction(
    private val viewModel: HtmlBannerViewModel,
    private val bannerData: BannerData
) {
    suspend operator fun invoke(): BannerData {

        val key = bannerData.key

        val bannerSource = viewModel.bannerSource
        // suspendCoroutine bridges the callback: the coroutine stays suspended until
        // BannerLoadCallback resumes the continuation, which may happen only once.
        val demoBannerResult = suspendCoroutine<BannerLoadResult> { continuation ->
            bannerSource.client.request(key, BannerLoadCallback(continuation))
        }

        // The loaded banner replaces the html, visibility and http code
        return BannerData(
            key = key,
            width = bannerData.width,
            title = bannerData.title,
            html = demoBannerResult.html,
            url = bannerData.url,
            ratio = bannerData.ratio,
            visible = demoBannerResult.visible,
            httpCode = demoBannerResult.httpCode,
            tag = bannerData.tag
        )
    }
}
