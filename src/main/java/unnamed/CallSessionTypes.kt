package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

/**
 * Where the call's audio plays, as the call screen shows it: the speaker, or any other output.
 * The speaker comes first: CallRepository.unmute() switches the route by this order.
 */
enum class AudioRouteState { SPEAKERPHONE, OTHER }

/** The audio route state under the name the route listener writes it by. */
typealias AudioOutput = AudioRouteState

/** The call's audio outputs under the name CallRepository keys their positions by. */
typealias AudioDevice = AudioRoute

/** The input level of the call; it stays Initial until a level is known. */
sealed interface LevelState {
    data object Initial : LevelState
}

/** Replaces the map's entries with the given pairs (the provider's current list of outputs). */
fun <K, V> MutableMap<K, V>.putPairsList(pairs: List<Pair<K, V>>) {
    clear()
    putAll(pairs)
}

/** Whether do-not-disturb holds back incoming calls right now (CallRepository's call push check). */
interface DoNotDisturbChecker {
    /**
     * Reads the schedule again; true while the mode is on and now falls in none of the enabled
     * periods (the business hours, when calls come through).
     */
    suspend fun fetchSchedule(): Boolean
}

class DoNotDisturbScheduleChecker(private val source: DoNotDisturbDataSource) : DoNotDisturbChecker {

    override suspend fun fetchSchedule(): Boolean {
        source.fetchSchedule()
        if (!source.isSilentModeEnabled.first()) return false
        val now = ZonedDateTime.now()
        return source.scheduleTimes.first().none { it.covers(now) }
    }

    private fun ScheduleTime.covers(time: ZonedDateTime): Boolean {
        // java.time numbers the days Monday = 1, the schedule's DayOfWeek starts with MONDAY.
        val today = DayOfWeek.entries[time.dayOfWeek.value - 1]
        val second = time.toLocalTime().toSecondOfDay().toLong()
        return enabled && day == today && second >= startTimeSec && second < endTimeSec
    }
}

/** The call session under the name the incoming call screen's view model takes it by. */
typealias CallStateSource = CallSessionManager
