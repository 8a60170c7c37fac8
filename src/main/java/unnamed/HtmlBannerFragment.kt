/*
 * Hosts an HTML banner in a WebView whose dependencies come from a parcelable component in the
 * fragment arguments. onViewCreated builds the view model from that component and sets up the
 * WebView with its client and a JavaScript bridge. It then collects web view commands and UI state
 * for as long as the view lives. URLs passed to onQueryChanged are kept in lastUrl and forwarded
 * to a handler installed in onViewCreated, so a URL set before the view exists is loaded once it
 * does.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sollebex.lib.banner.di.HtmlBannerComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HtmlBannerFragment : Fragment() {

    /**
     * Read on first use. The typed getParcelable overload exists only from Android 13, so older
     * versions use the untyped one. The requireNotNull lambda throws itself, so a missing argument
     * surfaces as MissingArgumentException.
     */
    private val bannerComponent: Lazy<HtmlBannerComponent> = lazy {
        val component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("HtmlBannerComponentKey", HtmlBannerComponent::class.java)
        } else {
            requireArguments().getParcelable<HtmlBannerComponent>("HtmlBannerComponentKey")
        }
        requireNotNull(component) { throw MissingArgumentException("HtmlBannerComponentKey") }
    }

    private val eventName: Lazy<String> = lazy {
        requireNotNull(requireArguments().getString("HtmlBannerEventNameKey")) {
            throw MissingArgumentException("HtmlBannerEventNameKey")
        }
    }

    private val fragmentScope = lazy { lifecycleScope }

    /**
     * Has no replay and no buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until every current collector has taken it.
     */
    internal val eventChannel = MutableSharedFlow<CallbackEvents>()

    /** What the banner page asked of the host screen. */
    val events: SharedFlow<CallbackEvents> = eventChannel.asSharedFlow()

    /** The banner asked to be closed. */
    val closeEvents: Flow<Unit> = eventChannel.filter { it is HtmlBannerScreenEvent.Close }.map { }

    internal val uiState: MutableStateFlow<HtmlBannerWebViewState> = MutableStateFlow(
        value = HtmlBannerWebViewState.Back
    )

    /**
     * Set only between onCreateView and onDestroyView, where it is destroyed and cleared so the
     * fragment holds no WebView without a view.
     */
    internal var webView: WebView? = null

    internal lateinit var viewModel: HtmlBannerWebViewViewModel

    internal val logger by lazy { bannerComponent.value.logger }

    private val solleBexConfig = lazy {
        requireNotNull(SolleBexApp.instance) {
            "SolleBex need to be initialized"
        }.config
    }

    var onUrlChanged: (String?) -> Unit = { }

    private var lastUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        webView = WebView(requireContext()).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

        return requireNotNull(webView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireNotNull(webView).destroy()
        webView = null
    }

    override fun onDetach() {
        // Resets the URL handler so that later onQueryChanged calls no longer reach a handler
        // built around this fragment.
        onUrlChanged = { }
        super.onDetach()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val component = bannerComponent.value
        // Scoped to the fragment's viewModelStore, so the view model outlives view recreation
        // while the WebView and its client are rebuilt each time.
        viewModel = ViewModelProvider(
            viewModelStore,
            HtmlBannerWebViewViewModel.Factory(
                component.logger,
                component.commandsFactory,
                component.callbacksHandler,
                component.injectDataMapper
            ),
            defaultViewModelCreationExtras
        )[HtmlBannerWebViewViewModel::class]

        requireNotNull(webView).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
            }
            settings.apply {
                // Uses cached resources whenever they exist, even stale ones, and goes to the
                // network only otherwise.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                javaScriptEnabled = true
            }

            webViewClient = HtmlBannerClient(
                viewLifecycleOwner.lifecycleScope,
                bannerComponent.value.timeoutMillis,
                viewModel
            )

            addJavascriptInterface(
                /* `object` = */ InjectDataBridge(
                    InjectDataHandler(this@HtmlBannerFragment)
                ),
                /* name = */ "InjectDataInterface"
            )
        }

        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { collectWebViewCommands() }
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = { collectUiState() }
        )

        QueryChangedHandler(this)
            .apply {
                // Replays the URL stored before the view existed, then installs the handler so
                // that later onQueryChanged calls reach it directly.
                invoke(lastUrl)
            }
            .also { onUrlChanged = it }
    }


    /** The config chose [url] for this banner: it loads now, or as soon as the view is made. */
    fun onQueryChanged(url: String) {
        lastUrl = url
        onUrlChanged(url)
    }

    class InjectDataBridge(
        private val bridgeCallback: InjectDataHandler,
    ) {

        /**
         * Without this annotation page script cannot call the method. The WebView invokes it on a
         * background thread, not the main thread.
         */
        @JavascriptInterface
        fun onInjectData(url: String) {
            bridgeCallback(url)
        }
    }
}
