package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.flow.Flow

interface DailyBonusStore {
	fun setDailyBonus(bonus: DailyBonus?)
	/**
	 * Both accessors use a nullable DailyBonus, so null is a valid value.
	 */
	fun getDailyBonus(): Flow<DailyBonus?>

	fun recordBonus(
        bonusType: String,
        source: String,
        reference: String?,
        comment: String,
        amountUsd: Long
	)
}
