/*
 * Base fragment that ties a screen to its view model. onCreate runs initDependencies and then
 * initLaunchState. onViewCreated registers the view model as a view-lifecycle observer, starts
 * collecting its navigation events, calls the view hooks in a fixed order and registers the back
 * callback last. Each event goes to either handleNavigation or AppEventHandler, and
 * viewModel.observeState is called after it.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModelFragment<Vm : BaseViewModel>(
    layoutResId: Int,
) : Fragment(layoutResId) {
    abstract val viewModel: Vm
    abstract val navigator: ViewBinding

    abstract fun initDependencies()
    abstract fun initLaunchState()
    open fun setupViews() {}
    open fun initViews() {}
    open fun bindData() {}
    open fun refresh() {
        viewModel.goBack()
    }

    /**
     * An override that skips super loses the setupViews call, because setupViews is called only
     * from here.
     */
    open fun setupCallbacks() { setupViews() }

    // Screens that colour the system bars override these; they run before setupCallbacks.
    open fun setupStatusBar() {}
    open fun setupNavigationBar() {}
    // Full-screen screens (the paywalls) override this to draw behind both bars.
    open fun setupSystemBars() {}
    // Screens that pad their views for the system bars override this.
    open fun setupInsets() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDependencies()
        initLaunchState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        collectState(viewModel)
        initViews()
        setupStatusBar()
        setupNavigationBar()
        setupSystemBars()
        setupInsets()
        setupCallbacks()
        bindData()
        registerBackCallback()
    }

    fun collectState(viewModel: BaseViewModel) {
        val navigation = viewModel.navigation
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            navigation.collect { event ->
                when (event) {
                    is NavEvent.RouteEvent -> handleNavigation(event)
                    is NavEvent.AppEvent -> AppEventHandler.handle(requireActivity(), event)
                    // This ends only the current lambda run: observeState is skipped for a null
                    // event, but collection goes on.
                    null -> return@collect
                }
                viewModel.observeState()
            }
        }
    }

    open fun handleNavigation(navEvent: NavEvent.RouteEvent) {
        // A forward navigation re-runs initLaunchState before the route is handled.
        if (navEvent is NavEvent.NavigateTo) initLaunchState()
        try {
            NavigationUtils.handleNavigation(this, navEvent)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, NavigationUtils.describeNavigation(navEvent, resources))
        }
    }

    open fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))
    }
}
