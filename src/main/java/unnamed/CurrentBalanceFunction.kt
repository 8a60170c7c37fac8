/*
 * Returns credits minus daily bonus credits, counting a null bonus as zero.
 */
package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus

fun currentBalance(balance: BusinessProfile, bonus: DailyBonus?): Int {
    val daily = bonus?.dailyCredits ?: 0
    return balance.credits - daily
}
