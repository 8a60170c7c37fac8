package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The do-not-disturb settings as the stored profile holds them: silent mode and the business
 * hours of each day; a fetch reads the profile from the server again.
 */
class DoNotDisturbLocalDataSourceImpl(
    private val repository: Repository,
) : DoNotDisturbDataSource {

    override suspend fun fetchSchedule() {
        repository.syncUserProfile()
    }

    // The mode switch is saved as the server's isWorkingDays (BusinessHoursRepository), so it is read
    // back from there.
    override val isSilentModeEnabled: Flow<Boolean>
        get() = repository.observeState().map { it?.isWorkingDays ?: false }

    override val scheduleTimes: Flow<List<ScheduleTime>>
        get() = repository.observeState().map { profile ->
            profile?.businessHours.orEmpty().mapNotNull { hour ->
                DayOfWeek.entries.getOrNull(hour.day)?.let { day ->
                    ScheduleTime(day, hour.startSeconds, hour.endSeconds, hour.enabled)
                }
            }
        }

    /** The silent mode setting as it is now. */
    suspend fun isSilentModeEnabledSync(): Boolean = isSilentModeEnabled.first()
}
