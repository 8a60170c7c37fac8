package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.flow.Flow

/** The daily bonus the server last announced (DailyBonusPushManagerImpl keeps it in the DataStore). */
interface DailyBonusObservable {
    fun setDailyBonus(dailyBonus: DailyBonus?)
    fun observeDailyBonus(): Flow<DailyBonus?>

    /** The bonus under the name the daily-bonus notifier reads it by. */
    val dailyBonus: Flow<DailyBonus?> get() = observeDailyBonus()
}

/** The same store under the name the daily-bonus notifier takes it by. */
typealias DailyBonusRepository = DailyBonusObservable
