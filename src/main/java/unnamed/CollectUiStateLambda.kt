package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * While the banner's view exists: shows the view model's state (a failed page shows its address
 * as plain text), opens the links the page asks for and hands every page event on to the host.
 */
suspend fun HtmlBannerFragment.collectUiState() = viewLifecycleOwner.lifecycle
    .repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            viewModel.state.collect { state ->
                uiState.value = state
                if (state is HtmlBannerWebViewState.ShowText) {
                    requireNotNull(webView).loadData(Uri.encode(state.text), "text/plain", "UTF-8")
                }
            }
        }
        launch {
            viewModel.eventFlow.collect { event ->
                logger.d("HtmlBannerEvent", "event: $event")
                if (event is HtmlBannerScreenEvent.OpenUrl) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                    } catch (e: ActivityNotFoundException) {
                        logger.logException(e, "HtmlBannerEvent", "No app opens ${event.url}")
                    }
                }
                eventChannel.emit(event)
            }
        }
    }
