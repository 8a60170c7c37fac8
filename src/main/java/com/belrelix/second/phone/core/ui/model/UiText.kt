package com.belrelix.second.phone.core.ui.model

import androidx.annotation.StringRes

/**
 * Text for the UI built without a Context: the same thing as [AlertText], under the name the
 * view models use.
 */
typealias UiText = AlertText

object UiTexts {
    fun fromString(text: String): UiText = AlertText.TextString(text)
}

fun String.toUiText(): UiText = AlertText.TextString(this)

fun String.asUiText(): UiText = AlertText.TextString(this)

fun textOf(text: String): UiText = AlertText.TextString(text)

fun uiTextResource(@StringRes resId: Int, vararg args: Any): UiText = AlertText.TextResFormatted(resId, args.toList())
