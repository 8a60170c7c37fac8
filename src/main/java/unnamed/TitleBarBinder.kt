package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView
import kotlinx.coroutines.launch

/**
 * Joins a tab's number title bar to its TitleViewModel while the view is started: the picker's
 * rows and the shown number follow the view model, the picker's clicks go to it, and the screens
 * it opens are handed to the tab through [callback].
 */
fun TitleBarNumberView.bind(
    viewLifecycleOwner: LifecycleOwner,
    viewModel: TitleViewModel,
    analyticsLabel: CountryRegionEvent.Screen?,
    callback: (NavEvent.RouteEvent) -> Unit
) {
    setOnNumberSelected(viewModel::onNumberSelected)
    setOnGetNewNumber(viewModel::onGetNewNumber)
    setOnShowNumbersListListener { viewModel.onShowNumbersList(analyticsLabel) }
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.titleState.collect(::setNumbers) }
            launch { viewModel.actionState.collect(::setCurrentItem) }
            launch {
                viewModel.navigation.collect { event ->
                    if (event is NavEvent.RouteEvent) {
                        callback(event)
                        viewModel.observeState()
                    }
                }
            }
        }
    }
}

/** The contacts tab's title bar: what it opens goes through the tab (MainChildFragment.handleNavigation). */
class ContactsTitleCallback(private val fragment: MainChildFragment<*>) : (NavEvent.RouteEvent) -> Unit {
    override fun invoke(event: NavEvent.RouteEvent) {
        fragment.handleNavigation(event)
    }
}
