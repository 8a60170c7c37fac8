package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen's view model: the selected bottom tab, kept across process death, and whether
 * the screen has been captured since it was last resumed.
 */
class MainViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {

    val tabState = TabState(savedState)

    private val mutableCaptured = MutableStateFlow(false)
    val captured: StateFlow<Boolean> = mutableCaptured.asStateFlow()

    /** Analytics events of the main screen go out through the base tracker. */
    val navigationEvents: AnalyticsTracker3
        get() = analytics

    fun setCaptured(captured: Boolean) {
        mutableCaptured.value = captured
    }

    fun selectTab(tab: TabType) {
        tabState.select(tab)
    }

    /** Selects the tab whose menu item id is [id]; false for an id of no tab. */
    fun selectTab(id: Int): Boolean = tabState.select(id)

    /** Opens the choice of a new number, as bought from the home screen. */
    fun openNewNumberSelection() {
        viewModelScope.launch { OpenNewNumberSelectionContinuation(this@MainViewModel)() }
    }

    class TabState(private val savedState: SavedStateHandle) {
        private val mutableSelectedTab = MutableStateFlow(
            savedState.get<String>(KEY_SELECTED_TAB)?.let { name -> TabType.entries.firstOrNull { it.name == name } }
                ?: TabType.HOME
        )
        val selectedTab: StateFlow<TabType> = mutableSelectedTab.asStateFlow()

        fun select(tab: TabType) {
            savedState[KEY_SELECTED_TAB] = tab.name
            mutableSelectedTab.value = tab
        }

        /** Selects the tab whose menu item id is [id]; false for an id of no tab. */
        fun select(id: Int): Boolean {
            val tab = TabType.entries.firstOrNull { it.id == id } ?: return false
            select(tab)
            return true
        }
    }

    companion object {
        private const val KEY_SELECTED_TAB = "MAIN_SELECTED_TAB"
    }
}
