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

    /**
     * The names other screens build these texts under; Empty and TextString are repeated here so
     * they can be reached through the UiText alias too.
     */
    companion object {
        val Empty: AlertText get() = AlertText.Empty

        @Suppress("FunctionName")
        fun TextString(text: String): AlertText = AlertText.TextString(text)

        @Suppress("FunctionName")
        fun Resource(resId: Int): AlertText = TextRes(resId)

        @Suppress("FunctionName")
        fun Res(resId: Int): AlertText = TextRes(resId)

        @Suppress("FunctionName")
        fun StringRes(resId: Int): AlertText = TextRes(resId)

        @Suppress("FunctionName")
        fun FormattedResource(resId: Int, args: List<Any>): AlertText = TextResFormatted(resId, args)
    }
}
