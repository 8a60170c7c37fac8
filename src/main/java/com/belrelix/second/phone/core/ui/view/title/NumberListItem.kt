/*
 * Models the rows of the phone-number picker. A NumberItem carries the display text, the raw
 * number string and its active and unread flags. The single GetNewNumberItem stands for the row
 * that starts getting another number. The adapter and title bars branch on these two cases.
 */
package com.belrelix.second.phone.core.ui.view.title

import com.belrelix.second.phone.core.ui.model.AlertText

sealed class NumberListItem {
    data class NumberItem(
        val number: AlertText.TextString,
        val rawNumber: String,
        val active: Boolean,
        val hasUnreadData: Boolean
    ) : NumberListItem() {
        override fun toString(): String {
            return "NumberUi(" +
                    "phoneNumber=$number, " +
                    "rawNumber=$rawNumber, " +
                    "active=$active, " +
                    "hasUnreadData=$hasUnreadData" +
                    ")"
        }
    }

    object GetNewNumberItem : NumberListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetNewNumberItem) return false
            return true
        }

        override fun hashCode(): Int {
            return 1336477301
        }

        override fun toString(): String {
            return "GetNewNumberUi"
        }
    }
}
