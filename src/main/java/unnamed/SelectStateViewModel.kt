package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.number.ui.state.SelectStateArgs
import kotlinx.coroutines.FlowPreview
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
  savedStateStore: SavedStateStore,
  val repository: NumbersRepository,
) : BaseViewModel() {

  /**
   * Starts as null; the same saved value backs both the holder and the Boolean flow below.
   */
  val activeIndex: SavedValue<String?> = savedStateStore.savedValue(null, ACTIVE_INDEX)

  val activeIndexState: ActiveIndexHolder = ActiveIndexHolder(activeIndex)
  val activeIndexFlow: ActiveIndexFlow = ActiveIndexFlow(activeIndex)
  val queryState: MutableStateFlow<String> = MutableStateFlow("")

  /**
   * Query changes wait 300 ms of quiet and identical queries are dropped, but a new areas list
   * from the repository still refilters at once with the latest query.
   */
  @OptIn(FlowPreview::class)
  val areas: StateFlow<List<StateItemUi>> = combine(
    repository.areasFlow(),
    queryState.debounce(QUERY_DEBOUNCE_TIMEOUT).distinctUntilChanged()
  ) { areas, query ->
    areas.filter {
      // Case-insensitive substring match on the area name only; the code is not searched.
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

  /**
   * Until prepareAreas feeds the repository flow, areas holds the empty initial list.
   */
  init {
    analyticsHelper.track(AnalyticsEvent.ViewChooseRegion)
    viewModelScope.launch {
      repository.prepareAreas(
        countryCallingCode = args.number.countryCallingCode,
        nationalDestinationCode = args.number.region.isoCodeAlpha2
      )
    }
  }

  companion object {
    private const val QUERY_DEBOUNCE_TIMEOUT = 300L
    private const val ACTIVE_INDEX = "ACTIVE_INDEX"
  }
}
