package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The do-not-disturb screen: the mode switch, saved as the user's silent mode, and the week's
 * schedule, each day's times and on/off saved to the server as they change.
 */
class DoNotDisturbViewModel(
    val repository: DoNotDisturbScheduleRepository,
    timeFormat: SyncManager,
    // Paid access decides whether the mode may be switched on
    val verificationChecker: AdFrequencyPolicy,
    // The account status that routes to verification or to a new number otherwise
    val statusHandler: SubscriptionLocalDataSource,
) : BaseViewModel() {

    val scheduleRepository: DoNotDisturbScheduleRepository get() = repository

    val is24Hour: Boolean = timeFormat.is24HourFormat()

    /** The time dialog's clock style, handed on with a selected day. */
    val dndState: Boolean get() = is24Hour

    val buySubscriptionHandler = BuySubscriptionHandler(BuySubscriptionResultKey)

    val messageChannel = MutableSharedFlow<ScheduleItemSelected>()

    /** Days changed in the time dialog, saved once the edits pause. */
    val scheduleFlow = MutableSharedFlow<ScheduleTime>(extraBufferCapacity = 1)

    private val loaded = MutableStateFlow(false)

    val rulesFlow: Flow<List<ScheduleItem>> = combine(
        repository.isSilentModeEnabled(),
        repository.getScheduleTimes(),
    ) { enabled, times -> scheduleItems(this, enabled, times) }

    /** The mode switch shows once the schedule has been read from the server. */
    val rulesVisibilityFlow: StateFlow<Boolean> = loaded.asStateFlow()

    val rulesExpandedFlow: Flow<Boolean> = repository.isSilentModeEnabled()

    val rulesDialogFlow: SharedFlow<ScheduleItemSelected> = messageChannel.asSharedFlow()

    init {
        viewModelScope.launch { ScheduleCollectorLambda(this@DoNotDisturbViewModel)(this) }
    }

    /** Reads the schedule from the server again. */
    fun fetchSchedule() {
        viewModelScope.launch {
            repository.fetchSchedule()
            loaded.value = true
        }
    }

    fun openPrevScreen() = navigateBack()

    /** [enable]: the state the user asks the mode switch for. */
    fun toggleMode(enable: Boolean) {
        viewModelScope.launch { OnToggleModeCoroutine(!enable, this@DoNotDisturbViewModel)() }
    }

    fun showEnableModeAlert(alert: AlertMessageUi) = showAlert(alert)

    /** The user confirmed the alert: the mode goes on. */
    fun doNotDisturbModeEnabled() {
        viewModelScope.launch { updateMode(true) }
    }

    suspend fun updateMode(enabled: Boolean) {
        repository.setSilentMode(enabled).onSuccess { repository.fetchSchedule() }.onFailure(::showError)
    }

    /** A day row tapped: the time dialog opens with its times. */
    fun onScheduleChange(day: DayOfWeek, start: FormattedTime, end: FormattedTime) {
        viewModelScope.launch {
            val enabled = rulesFlow.first().firstOrNull { it.day == day }?.enabled ?: true
            OnClickItemSuspendLambda(this@DoNotDisturbViewModel, ScheduleItem(day, start, end, enabled))(this)
        }
    }

    /** A day's checkbox: the day is saved switched on or off with its times. */
    fun scheduleAdd(item: ScheduleItem, enabled: Boolean) {
        viewModelScope.launch {
            ScheduleTimeLambda(this@DoNotDisturbViewModel)(
                ScheduleTime(item.day, item.scheduleStart.seconds, item.scheduleEnd.seconds, enabled)
            )
        }
    }

    /** The time dialog's result: the day's new times, saved switched on. */
    fun setUpSchedule(day: DayOfWeek, startSeconds: Long, endSeconds: Long) {
        scheduleFlow.tryEmit(ScheduleTime(day, startSeconds, endSeconds, true))
    }

    /** A bought subscription goes on to the choice of a number. */
    fun openNumberSelection(tariffGroupId: Int?, screenKind: ScreenKind, source: SubscriptionSource) {
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_new_number_selection,
                NumberPurposeFragment.createArgs(source, screenKind, tariffGroupId),
            )
        )
    }
}
