package com.belrelix.second.phone.feature.number.ui.number

import com.belrelix.second.phone.core.ui.model.UiText

/** A row of the number selection list: a group header, a number, or a group's empty placeholder. */
sealed class NumberItem {
    data class Header(val title: UiText) : NumberItem()

    data object Empty : NumberItem()

    data class Number(
        val number: String,
        val formattedNumber: UiText,
        val isHighlighted: Boolean,
        val capabilities: Set<NumberCapability>,
        val isAddressRequired: Boolean,
    ) : NumberItem()
}

/** What a number offers, shown as icons on its row. */
enum class NumberCapability {
    VOICE,
    SMS,
    MMS,
    VOICE_MAIL,
}
