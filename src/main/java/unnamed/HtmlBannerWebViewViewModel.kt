/*
 * Acts as the WebView's listener and turns page events into screen state, one-shot commands and
 * screen events. Commands are wrapped in OneTimeEvent and emitted on a replaying shared flow, and
 * commandSharedFlow unwraps each one once. Load, render and received errors, and logError, log a
 * failure and show the failing text; a finished page gets an inject-data command and then the
 * Cancel state. Callback URIs the handler recognizes are parsed and run as an
 * HtmlBannerActionCoroutine in viewModelScope.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.sollebex.lib.banner.data.callbacks.WebViewCallbacksHandler
import com.sollebex.lib.banner.data.commands.WebViewCommandsFactory
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapper
import com.sollebex.lib.banner.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class HtmlBannerWebViewViewModel(
    internal val logger: Logger,
    internal val commandsFactory: WebViewCommandsFactory,
    private val callbacksHandler: WebViewCallbacksHandler,
    internal val injectDataMapper: WebViewInjectDataMapper<Any, Any>,
) : ViewModel(), HtmlBannerWebViewListener {

    /**
     * Resolved on first read through LazyServiceInitializer; if the app instance is missing at
     * that moment, the read fails instead of yielding null.
     */
    private val service: Lazy<AppServices> = lazy(LazyServiceInitializer)

    // Replays the last commands so a recreated WebView still receives them
    private val _commandFlow: MutableSharedFlow<OneTimeEvent<WebViewCommand>> = MutableSharedFlow(replay = 4)
    val commandFlow = _commandFlow.asSharedFlow()

    /**
     * Starts at Back; errors move it to ShowText and a finished page moves it to Cancel.
     */
    private val _state: MutableStateFlow<HtmlBannerWebViewState> = MutableStateFlow(HtmlBannerWebViewState.Back)
    val state = _state.asStateFlow()

    /**
     * No replay and no buffer: sendEvent suspends until every current collector takes the event,
     * and an event sent while nobody collects is lost.
     */
    private val _eventFlow: MutableSharedFlow<HtmlBannerScreenEvent> = MutableSharedFlow()
    val eventFlow = _eventFlow.asSharedFlow()

    override fun onLoadError(url: String) {
        logger.logFailure(LOG_TAG, AppError.BannerUrlError(url))
        viewModelScope.launch { _state.emit(HtmlBannerWebViewState.ShowText(text = url)) }
    }

    override fun onRenderError(url: String) {
        // Render failures are treated exactly like load failures.
        onLoadError(url)
    }

    override fun onReceivedError(url: String) {
        onLoadError(url)
    }

    override fun onPageStarted(url: String) {
        logger.logDebug(LOG_TAG, "onPageStarted: url: $url")
    }

    override fun onPageFinished(url: String) {
        logger.logDebug(LOG_TAG, "onPageFinished: url: $url")
        // The inject command is emitted first, and Cancel is set only after emit returns, which
        // can wait while a slow collector keeps the replay buffer full.
        viewModelScope.launch {
            sendCommand(command = commandsFactory.createInjectDataCommand())
            _state.value = HtmlBannerWebViewState.Cancel
        }
    }

    internal suspend fun sendCommand(command: WebViewCommand) {
        logger.logDebug(LOG_TAG, "sendCommand: command: ${command.url}")
        _commandFlow.emit(OneTimeEvent(command))
    }

    /**
     * Returns true for URIs the handler claims, telling the WebView they are consumed; the parsed
     * action runs later in viewModelScope, after this method has already returned.
     */
    override fun handleCallbackUri(uri: Uri): Boolean {
        return if (callbacksHandler.isHandled(uri)) {
            val callbackAction = callbacksHandler.parseCallback(uri)
            logger.logDebug(LOG_TAG, "handleWebViewCallbackAction: uri: $uri action=$callbackAction")
            viewModelScope.launch {
                HtmlBannerActionCoroutine(viewModel = this@HtmlBannerWebViewViewModel, action = callbackAction)()
            }
            true
        } else {
            false
        }
    }

    /** The commands for the WebView, each handed out once. */
    val commandSharedFlow: Flow<WebViewCommand> = commandFlow.mapNotNull { it.getContentIfNotHandled() }

    override fun logDebug(message: String) {
        logger.logDebug(LOG_TAG, message)
    }

    /** A page that did not finish in time failed like one that did not load. */
    override fun logError(message: String) {
        onLoadError(message)
    }

    internal suspend fun sendEvent(event: HtmlBannerScreenEvent) {
        _eventFlow.emit(event)
    }

    /** The page sent its data ([dataJson]); it gets them back in the app's form and starts. */
    suspend fun injectData(dataJson: String) {
        val data = injectDataMapper.fromJson(dataJson)
        logger.logDebug(LOG_TAG, "onInjectDataReceived: data: $data")
        InjectDataUpdateAction(this, data)()
    }

    /** Loads [url], the banner page that the config chose. */
    suspend fun loadUrl(url: String) {
        sendCommand(command = commandsFactory.loadUrl(url))
    }

    internal class Factory(
        private val logger: Logger,
        private val commandsFactory: WebViewCommandsFactory,
        private val callbacksHandler: WebViewCallbacksHandler,
        private val injectDataMapper: WebViewInjectDataMapper<Any, Any>
    ) : ViewModelProvider.Factory {
        /**
         * Builds this view model whatever modelClass is asked for, passing the factory's four
         * dependencies through unchanged.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HtmlBannerWebViewViewModel(
                logger = logger,
                commandsFactory = commandsFactory,
                callbacksHandler = callbacksHandler,
                injectDataMapper = injectDataMapper,
            ) as T
        }
    }

    internal object LazyServiceInitializer : () -> AppServices {
        /**
         * Yields the dependencies of SolleBexApp.instance; when the instance is null it hands over
         * to Checks.fail with a message instead.
         */
        override fun invoke(): AppServices =
            SolleBexApp.instance?.let { it.dependencies }
                ?: Checks.fail("SolleBex need to be initialized")
    }

    private companion object {
        private const val LOG_TAG = "HtmlBannerVM"
    }
}
