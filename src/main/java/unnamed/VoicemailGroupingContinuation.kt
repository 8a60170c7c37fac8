/*
 * Turns the list of voicemails and the list of contacts into one flat list for the screen: a
 * header for each day on which voicemails arrived, followed by that day's rows. invoke copies both
 * lists into a fresh instance and then runs it through invokeSuspend. Contacts are indexed by
 * their phone numbers with everything but digits stripped. Each voicemail's number is matched
 * against that index to choose the shown name and photo. The first audio attachment becomes
 * playable audio when it has a local path.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.core.ui.model.ImageUi

import java.time.Instant
import java.util.concurrent.TimeUnit

@DebugMetadata(
    c = "com.belrelix.second.phone.feature.voicemail.ui.voicemails.VoicemailsViewModel\$messages\$2",
    f = "VoicemailsViewModel.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
class VoicemailGroupingContinuation(
    val viewModel: VoicemailsViewModel,
    completion: Continuation<in VoicemailGroupingContinuation>?
) : SuspendLambda(3, completion), TriFunction {
    var voicemails: List<*>? = null

    var contacts: List<*>? = null

    override fun invoke(voicemails: Any?, contacts: Any?, completion: Any?): Any? {
        val continuation = VoicemailGroupingContinuation(viewModel, completion as Continuation<in VoicemailGroupingContinuation>)
        continuation.voicemails = voicemails as List<*>
        continuation.contacts = contacts as List<*>
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val voicemails = this.voicemails as List<VoicemailItem>
        val contacts = this.contacts as List<CallRecord>
        ResultKt.throwOnFailure(result)
        // voicemails grouped by the day (in epoch days) they were received
        val grouped = voicemails.groupBy { it.record.createdAt.toEpochMilli() / 86400000L }
        val result = ArrayList<Any?>()
        val contactsByNumber = LinkedHashMap<String?, CallRecord>()
        for (contact in contacts) {
            for (phone in contact.phoneNumbers) {
                // When two contacts share a number, the later contact in the list wins, because
                // each put overwrites the one before.
                contactsByNumber[StringExtKt.stripNonDigits(phone)] = contact
            }
        }
        for ((dayTimestamp, items) in grouped) {
            // Turns the day number back into the instant at the start of that UTC day, so day 1
            // becomes 86400000 ms.
            val date = Instant.ofEpochMilli(TimeUnit.DAYS.toMillis(dayTimestamp))
            val title = if (DateHelpers.isToday(date)) {
                AlertText.TextRes(R.string.date_today)
            } else if (DateHelpers.isYesterday(date)) {
                AlertText.TextRes(R.string.date_yesterday)
            } else {
                ChatTextUtils.textFrom(DateHelpers.formatDate(date))
            }
            result.add(CallData.DayHeader(title, dayTimestamp))
            val rows = items.map { voicemail ->
                val record = voicemail.record
                val number = record.phoneNumber
                val contactInfo = viewModel.networkMonitor.findContact(number)
                // the raw number first, then the parsed forms of it
                val contact = contactsByNumber[StringExtKt.stripNonDigits(number)]
                    ?: contactsByNumber[contactInfo?.normalized?.let { StringExtKt.stripNonDigits(it) }]
                    ?: contactsByNumber[contactInfo?.format(false)?.let { StringExtKt.stripNonDigits(it) }]
                    ?: contactsByNumber[contactInfo?.format(true)?.let { StringExtKt.stripNonDigits(it) }]
                val displayName = viewModel.configProvider.displayNameFor(number, contact?.firstName, contact?.lastName)
                val photoPath = contact?.photoPath
                // Only the first AUDIO attachment counts. Without a local path the row gets
                // NoAudio, and no duration is read.
                val audioItem = voicemail.attachments.firstOrNull { it.type == MediaType.AUDIO }
                val localPath = audioItem?.localPath
                val audio: AudioUi = if (localPath != null) {
                    AudioUi.AudioPath(localPath, MediaUtils.durationOf(localPath))
                } else {
                    AudioUi.NoAudio
                }
                // When no display name comes back, the raw number is shown as the name.
                val name = displayName?.let { ChatTextUtils.textFrom(it) } ?: ChatTextUtils.textFrom(number)
                val receivedAt = record.createdAt
                // Today's rows show the clock time, yesterday's a fixed label, and older rows the
                // date. Unlike the header, this uses the record's exact instant.
                val time = if (DateHelpers.isToday(receivedAt)) {
                    ChatTextUtils.textFrom(DateHelpers.formatTime(receivedAt))
                } else if (DateHelpers.isYesterday(receivedAt)) {
                    AlertText.TextRes(R.string.date_yesterday)
                } else {
                    ChatTextUtils.textFrom(DateHelpers.formatDate(receivedAt))
                }
                // A row is marked unread only when the record is both unread and active.
                val unread = record.isUnread && record.isActive
                val thumbnail: ImageUi = if (photoPath != null) {
                    ImageUi.ImagePath(photoPath)
                } else {
                    ImageUi.ImageRes(R.drawable.ic_voicemail_thumb)
                }
                CallData.CallRecord(
                    record.id,
                    record.remoteId,
                    name,
                    time,
                    audio,
                    unread,
                    record.phoneNumber,
                    thumbnail,
                    TranscriptionState.NONE
                )
            }
            result.addAll(rows)
            // After the day's rows are added, the attachment ids and uris are logged, with one log
            // call for each voicemail.
            for (voicemail in items) {
                viewModel.logger.log(voicemail.attachments.map { Pair(it.id, it.uri) })
            }
        }
        return result
    }
}
