package unnamed

import android.media.MediaMetadataRetriever
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Dates of the chat list. Messages are grouped by UTC day, so the day headers (today, yesterday or
 * the date) are worked out in UTC; message times are shown in the device's time zone. It also
 * reads a voicemail file's length (as MediaUtils).
 */
object DateFormatting {

    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withZone(ZoneOffset.UTC)

    fun isToday(instant: Instant): Boolean = utcDate(instant) == LocalDate.now(ZoneOffset.UTC)

    fun isYesterday(instant: Instant): Boolean = utcDate(instant) == LocalDate.now(ZoneOffset.UTC).minusDays(1)

    fun formatDate(instant: Instant): String = dateFormatter.format(instant)

    fun formatTime(instant: Instant): String =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(instant)

    /** The audio file's length in whole seconds, as VoiceRecorder reads it; missing or unreadable metadata gives 0. */
    fun durationOf(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000).toInt()
        } catch (_: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    private fun utcDate(instant: Instant): LocalDate = instant.atZone(ZoneOffset.UTC).toLocalDate()
}

/** A recording length in seconds as minutes and seconds, e.g. 75 as "01:15". */
fun formatTime(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
