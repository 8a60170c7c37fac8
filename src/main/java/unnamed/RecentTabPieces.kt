package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView
import com.belrelix.second.phone.secondphone.view.fragment.recent.RecentTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.isVisible
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The recents tab's title bar: what it opens goes through the tab, as on the contacts tab. */
typealias CallsFilterListener = ContactsTitleCallback

/** The number filter of a tab's title bar ([bind] under the name the recents tab uses). */
fun TitleBarNumberView.bindFilter(
    viewLifecycleOwner: LifecycleOwner,
    viewModel: TitleViewModel,
    analyticsLabel: CountryRegionEvent.Screen?,
    callback: (NavEvent.RouteEvent) -> Unit,
) = bind(viewLifecycleOwner, viewModel, analyticsLabel, callback)

/** The recents tab's labels: the page at a position gets the title at the same position. */
class TabConfigurator(private val fragment: RecentTabFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.tabTitles[position])
    }
}

/** The recents tab's new-call button opens the new-call sheet. */
class NewCallClickListener(private val fragment: RecentTabFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { NewCallCoroutine(viewModel, null).invoke(this) }
    }
}

/**
 * What the recents tab shows of its view model while its view lives ([RecentTabSetupDataCoroutine]): the
 * progress while a call log is deleted, the calls its pages start (after the microphone), the
 * notifications prompt and the free number dialog's answers. (ContactDetailsFragment's collectors
 * are the class of this name.)
 */
fun SetupDataCoroutine(
    fragment: RecentTabFragment,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    RecentTabSetupDataCoroutine(fragment).invoke(this)
}
