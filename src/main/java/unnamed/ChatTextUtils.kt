/*
 * Turns AlertText models into displayable text using a Context, and builds those models from raw
 * strings or from string resources with arguments.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * Formatted resources resolve any AlertText argument first, recursively, so nested models are
 * already text when the string is formatted; other arguments pass through unchanged, and NoText
 * and Empty both give an empty string.
 */
fun resolveText(
    text: AlertText,
    context: Context
): CharSequence =
    when (text) {
        is AlertText.TextString -> text.text
        is AlertText.TextRes -> context.getText(text.resId)
        is AlertText.TextResFormatted -> context.getString(
            text.resId,
            *text.args
                .map { if (it is AlertText) resolveText(it, context) else it }
                .toTypedArray()
        )
        is AlertText.NoText -> ""
        is AlertText.Empty -> ""
    }

/**
 * Null and "" both map to Empty, so this never returns a TextString holding nothing.
 */
fun textFrom(text: String?): AlertText = if (text.isNullOrEmpty()) {
    AlertText.Empty
} else {
    AlertText.TextString(text)
}

/**
 * The varargs are wrapped as a list, which resolveText spreads back out as format arguments.
 */
fun resourceTemplate(
    @StringRes template: Int,
    vararg args: Any
): AlertText.TextResFormatted = AlertText.TextResFormatted(template, args.asList())

/** The text of this model for [context] (see [resolveText]). */
fun AlertText.text(context: Context): CharSequence = resolveText(this, context)

/** The functions above under the object name their callers use. */
object ChatTextUtils {
    fun resolveText(text: AlertText, context: Context): CharSequence = unnamed.resolveText(text, context)

    fun textFrom(text: String?): AlertText = unnamed.textFrom(text)

    fun resourceTemplate(@StringRes template: Int, vararg args: Any): AlertText.TextResFormatted =
        unnamed.resourceTemplate(template, *args)
}
