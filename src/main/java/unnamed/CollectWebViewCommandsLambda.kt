/*
 * While the fragment's view lifecycle is at least CREATED, each command from the view model's flow
 * is logged and its URL loaded into the web view.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

suspend fun HtmlBannerFragment.collectWebViewCommands() = viewLifecycleOwner.lifecycle
    .repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            viewModel.commandSharedFlow.collect { command ->
                logger.d("WebViewCommand", "command: $command")
                // Throws if the web view is null when a command arrives.
                requireNotNull(webView).loadUrl(command.url)
            }
        }
    }
