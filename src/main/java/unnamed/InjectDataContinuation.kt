/*
 * Runs each item's inject against this view model in order, each inside its own coroutine scope,
 * and returns the results in source order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun HtmlBannerWebViewViewModel.injectData(sourceItems: List<InjectDataItem>): List<InjectDataItem> =
    sourceItems.map { item ->
        coroutineScope {
            when (item) {
                is InjectDataItem.HtmlBannerInjectDataLambda -> item.inject(htmlBannerViewModel = this@injectData)
                is InjectDataItem.InjectBannerDataAction -> item.inject(htmlBannerViewModel = this@injectData)
            }
        }
    }
