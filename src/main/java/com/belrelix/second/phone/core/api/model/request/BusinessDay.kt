package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable
import unnamed.BusinessDaySerializer

/**
 * A day of the do-not-disturb schedule as the server codes it: the days of the week from Monday,
 * then every working day at once.
 */
@Serializable(with = BusinessDaySerializer::class)
enum class BusinessDay(val code: Int) {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6),
    ONLY_WORKING_DAYS(7),
}
