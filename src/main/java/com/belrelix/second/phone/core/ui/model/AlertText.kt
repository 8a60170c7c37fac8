package com.belrelix.second.phone.core.ui.model

sealed class AlertText {
    /**
     * NoText is neither a data class nor an object, so separate instances never compare equal.
     */
    class NoText : AlertText()
    data class TextString(val text: String) : AlertText()
    data class TextRes(val resId: Int) : AlertText()
    data class TextResFormatted(val resId: Int, val args: List<Any>) : AlertText()
    data object Empty : AlertText()
}
