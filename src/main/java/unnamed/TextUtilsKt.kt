package unnamed

import android.annotation.SuppressLint
import android.text.BidiFormatter
import android.text.Html
import android.text.Spanned
import android.text.TextDirectionHeuristics

/**
 * Keeps only "+" and digits. "+1 (555) 010-0199" becomes "+15550100199".
 */
val NON_PHONE_CHARS = "[^+0-9]".toRegex()
val LETTERS_AND_DIGITS = "[^\\p{L}\\p{N} ]+".toRegex()
/**
 * Also matches the empty string.
 */
val PHONE_PATTERN = "^[0-9() +\\-]*$".toRegex()

fun String.wrapLtr(): String {
    // Keeps the text left-to-right inside right-to-left layouts, so the digits are not reordered.
    return BidiFormatter.getInstance().unicodeWrap(this, TextDirectionHeuristics.LTR)
}

fun String.markdownToSpanned(): Spanned {
    // Double underscores are handled before single ones so underline markup is not eaten by italics
    val html = this
        .replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")
        .replace(Regex("__(.+?)__"), "<u>$1</u>")
        .replace(Regex("_(.+?)_"), "<i>$1</i>")
        .replace(Regex("~~(.+?)~~"), "<strike>$1</strike>")

    return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

@SuppressLint("DefaultLocale")
fun Long.formatDuration(): String {
    // Sub-second remainders are dropped. 3,723,000 ms gives "1:02:03", and 83,000 ms gives
    // "01:23".
    val totalSeconds = this / 1000
    val seconds = (totalSeconds % 60).toInt()
    val minutes = (totalSeconds / 60 % 60).toInt()
    val hours = (totalSeconds / 3600).toInt()
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

/** A duration in whole seconds, as the audio players show it: 83 gives "01:23". */
fun formatDuration(seconds: Int): String = (seconds * 1000L).formatDuration()

/** [isValidPhone] as the call screen reads it. */
@get:JvmName("isValidPhoneNumber")
val String.isValidPhone: Boolean get() = isValidPhone()

fun String.isValidPhone(): Boolean {
    return matches(PHONE_PATTERN)
}

fun String.stripNonDigits(): String {
    return replace(NON_PHONE_CHARS, "")
}
