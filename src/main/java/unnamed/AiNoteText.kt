package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Rewrites a date token of an AI note ("20250314T153000Z", "20250314", "2025-03-14T15:30:00Z",
 * "2025-03-14") in the user's locale; a token that does not parse stays as it is.
 */
class DateMatchFormatter : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        val token = match.value
        val (pattern, withTime) = when {
            token.length == 16 && token.endsWith("Z") -> "yyyyMMdd'T'HHmmss'Z'" to true
            token.length == 8 -> "yyyyMMdd" to false
            token.endsWith("Z") -> "yyyy-MM-dd'T'HH:mm:ss'Z'" to true
            else -> "yyyy-MM-dd" to false
        }
        val parser = SimpleDateFormat(pattern, Locale.US).apply {
            isLenient = false
            // The timestamps with Z are in UTC; plain dates are calendar days.
            if (withTime) timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = try {
            parser.parse(token)
        } catch (e: ParseException) {
            null
        } ?: return token
        val format = if (withTime) {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        } else {
            DateFormat.getDateInstance(DateFormat.MEDIUM)
        }
        return format.format(date)
    }
}

/** Puts [text] on the clipboard as plain text. */
fun Context.putOnPrimaryClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}
