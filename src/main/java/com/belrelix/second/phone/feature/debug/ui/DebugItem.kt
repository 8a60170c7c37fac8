package com.belrelix.second.phone.feature.debug.ui

import unnamed.DebugToggle
import unnamed.InputType

/** One row of the debug screen; rows are told apart by [type]. */
sealed class DebugItem {
    abstract val type: Enum<*>

    /** A button row with no value of its own. */
    data class EmptyDebugItem(override val type: DebugToggle) : DebugItem()

    /** A row that shows a text value. */
    data class TextDebugItem(override val type: DebugToggle, val text: String) : DebugItem()

    /** A switch row. */
    data class ToggleDebugItem(override val type: DebugToggle, val isChecked: Boolean) : DebugItem()

    /** A text input row. */
    data class InputItem(override val type: InputType, val text: String) : DebugItem()
}
