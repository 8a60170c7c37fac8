/*
 * Backs a dialog that edits one day's start and end times. startTime and endTime hold the two
 * values, and currentTime points at the one the wheels edit; hour and minute changes write into
 * it. updateTime saves the wheel values into the current target, switches target, mirrors its
 * hours and minutes to hoursFlow and minutesFlow, and after a 300 ms pause copies it to time.
 * Seconds from the args become TimeData on start, and scheduleResult turns both back into seconds.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleResult
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleTimeArgs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ScheduleTimeViewModel(private val args: ScheduleTimeArgs) : BaseViewModel() {
    /**
     * Replaced on every updateTime call, so only one mirroring collector and one debounce
     * collector run at a time.
     */
    private var updateJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Replay of 1 keeps the latest tab index, so a debounce collector that subscribes after the
     * emit still receives it.
     */
    private val tickFlow = MutableSharedFlow<Int>(1)

    private val startTime = MutableStateFlow(TimeData())
    private val endTime = MutableStateFlow(TimeData())
    internal var currentTime = startTime

    internal val mutableTime = MutableStateFlow(TimeData())
    val time = mutableTime.asStateFlow()

    /**
     * No replay or buffer: values emitted while nothing collects are dropped.
     */
    private val hoursChannel = MutableSharedFlow<Int>()
    val hoursFlow = hoursChannel.asSharedFlow()
    private val minutesChannel = MutableSharedFlow<Int>()
    val minutesFlow = minutesChannel.asSharedFlow()

    val title = MutableStateFlow(
        R.string.do_not_disturb_schedule_time_title_template.toTextRes(
            UiText.StringRes(args.day.resId)
        )
    )

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val start = toTimeData(args.startTimeSec)
            startTime.value = start
            endTime.value = toTimeData(args.endTimeSec)
            // currentTime is already startTime here, so this rewrites the start value and begins
            // mirroring it.
            updateTime(0, start.hours, start.minutes, start.period)
        }
    }

    suspend fun updateTime(typeInd: Int, hours: Int, minutes: Int, period: Int) {
        // Writes into the target chosen before the switch, so the tab being left keeps the wheel
        // values.
        currentTime.value = TimeData(hours, minutes, period)
        // 0 selects the start time, any other index the end time
        currentTime = if (typeInd == 0) {
            startTime
        } else {
            endTime
        }
        updateJob?.cancel()
        updateJob = currentTime.onEach {
            hoursChannel.emit(it.hours)
            minutesChannel.emit(it.minutes)
        }.launchIn(viewModelScope)

        timeoutJob?.cancel()
        // Rebuilt on each call: time takes currentTime's value once ticks pause for 300 ms.
        timeoutJob = tickFlow
            .debounce(300L)
            .distinctUntilChanged()
            .onEach {
                mutableTime.value = currentTime.value
            }.launchIn(viewModelScope)

        viewModelScope.launch(Dispatchers.Default) {
            tickFlow.emit(typeInd)
        }
    }

    /** The end time while the end tab is chosen, null while the start tab is. */
    val scheduleFlow = MutableStateFlow<TimeData?>(null)

    fun onHourChanged(hour: Int) {
        // Edits the current target only; the mirroring collector, once started, re-emits its hours
        // and minutes.
        currentTime.value = currentTime.value.copy(hours = hour)
    }

    fun onMinuteChanged(minute: Int) {
        currentTime.value = currentTime.value.copy(minutes = minute)
    }

    /**
     * Keeps the wheels' values in the time chosen so far, then chooses the start (0) or end time
     * for the wheels.
     */
    fun saveSchedule(selectTabPosition: Int, hour: Int, minute: Int, period: Int) {
        currentTime.value = TimeData(hour, minute, period)
        viewModelScope.launch {
            updateTime(selectTabPosition, hour, minute, period)
            // Set only after updateTime has switched the target.
            scheduleFlow.value = if (selectTabPosition == 0) null else endTime.value
        }
    }

    /** The day with its start and end in seconds of the day, for the screen that opened the dialog. */
    fun scheduleResult(): ScheduleResult =
        ScheduleResult(args.day, timeDataToSeconds(startTime.value), timeDataToSeconds(endTime.value))

    private fun toTimeData(time: Long): TimeData {
        return if (args.is24HoursEnabled) {
            val (hours, minutes) = TimePeriodUtils.toHoursAndMinutes(time)
            TimeData(hours, minutes, -1)
        } else {
            TimePeriodUtils.toTwelveHourTime(time).run {
                TimeData(first, second, third)
            }
        }
    }

    fun timeDataToSeconds(timeData: TimeData): Long {
        return with(timeData) {
            if (args.is24HoursEnabled) {
                // e.g. 7:30 gives 25200 + 1800 = 27000 seconds.
                TimeUnit.HOURS.toSeconds(hours.toLong()) +
                    TimeUnit.MINUTES.toSeconds(minutes.toLong())
            } else {
                // A period of 1 adds 12 hours, e.g. 7:30 with period 1 gives 25200 + 1800 + 43200
                // = 70200.
                TimeUnit.HOURS.toSeconds(hours.toLong()) +
                    TimeUnit.MINUTES.toSeconds(minutes.toLong()) +
                    TimeUnit.HOURS.toSeconds(12L * period.toLong())
            }
        }
    }
}
