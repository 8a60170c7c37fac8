/*
 * Drives a state picker for one country. It loads the country's areas, filters them by a debounced
 * search query, keeps the picked state in saved state and navigates to number selection on
 * continue. activeIndex is the single source behind selectedState, activeIndexState and the
 * Boolean activeIndexFlow, which controls the continue button.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.state.SelectStateArgs
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.number.ui.number.SelectNumberArgs
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SelectStateViewModel(
  val args: SelectStateArgs,
  savedStateStore: SavedStateHandle,
  val repository: NumbersRepository,
) : BaseViewModel() {

  /**
   * Built on the SavedStateHandle under the key ACTIVE_INDEX, with null as the initial value,
   * meaning nothing is picked.
   */
  val activeIndex: SavedValue<String?> = SavedValue(savedStateStore, ACTIVE_INDEX, null)

  val activeIndexState: ActiveIndexHolder = ActiveIndexHolder(activeIndex)
  val activeIndexFlow: ActiveIndexFlow = ActiveIndexFlow(activeIndex)
  /**
   * The empty starting query keeps every area, because contains("") is always true.
   */
  val queryState: MutableStateFlow<String> = MutableStateFlow("")

  /**
   * combine recomputes the list whenever the areas or the settled query change. Typing "Ca" and
   * then "Cal" within 300 ms filters once, by "Cal", which matches "California" regardless of
   * case. stateIn starts on the first collector, never stops, and starts with an empty list.
   */
  @OptIn(FlowPreview::class)
  val areas: StateFlow<List<StateItemUi>> = combine(
    repository.areas(),
    queryState.debounce(QUERY_DEBOUNCE_TIMEOUT).distinctUntilChanged()
  ) { areas, query ->
    areas.filter {
      // Only the name is searched, so typing an area code does not match.
      it.name.contains(query, ignoreCase = true)
    }.map { area ->
      StateItemUi(
        id = area.code,
        code = area.code,
        nameWithCode = AlertText.TextResFormatted(
          resId = R.string.number_selection_country_template,
          args = listOf(area.name, area.code)
        )
      )
    }
  }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

  init {
    analytics.track(CountryRegionEvent.ViewChooseRegion)
    // Preparation runs concurrently, and the list stays empty until repository.areas() emits.
    viewModelScope.launch {
      repository.prepareAreas(args.isoCountry)
    }
  }

  /** The state the user picked on the list. */
  val selectedState: SavedValue<String?> get() = activeIndex

  val stateItems: StateFlow<List<StateItemUi>> get() = areas

  /** Continue is offered once a state is picked. */
  val isNextButtonVisible: Flow<Boolean> get() = activeIndexFlow

  fun filterList(query: String) {
    queryState.value = query
  }

  /** On to the numbers of the picked state. */
  fun onContinue() {
    // Without a pick, the method returns before tracking or navigating.
    val state = activeIndex.value ?: return
    analytics.track(CountryRegionEvent.ChooseRegionTap)
    // The next screen receives the country, the picked state and the tariff in one
    // SelectNumberArgs under "ARG_NUMBER".
    navigateWithDefaults(
      R.id.action_selectStateFragment_to_selectNumberFragment,
      bundleOf("ARG_NUMBER" to SelectNumberArgs(args.isoCountry, state, args.tariffId)),
    )
  }

  companion object {
    /**
     * In milliseconds, as debounce(Long) expects.
     */
    private const val QUERY_DEBOUNCE_TIMEOUT = 300L
    private const val ACTIVE_INDEX = "ACTIVE_INDEX"
  }
}
