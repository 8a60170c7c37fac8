/*
 * Turns call entries into UI rows for the call recorder list. Each call is matched to a contact by
 * its phone number and to a transcription by its record id. Calls with a blank title get a
 * numbered default name that depends on direction. The secondary line joins the presented name
 * with the formatted duration. The output keeps the order of the input calls, and that order also
 * decides the numbering of untitled calls.
 */
package unnamed

import com.belrelix.second.phone.R

class CallRecordsCombiner(private val viewModel: CallRecorderViewModel) {

    suspend operator fun invoke(
        calls: List<CallEntry>,
        recordings: List<FullContactInfo>,
        transcriptions: List<CallRecordTranscription>,
    ): List<CallRecordItemUi> {
        val contacts = recordings
        val transcriptions2 = transcriptions
        val calls2 = calls
        // Lookup table from each phone number to its contact. If two contacts list the same
        // number, the later contact in the list overwrites the earlier one.
        val contactsByPhone = buildMap<String, FullContactInfo> {
            for (contact in contacts) {
                for (phoneNumber in contact.phoneNumbers) {
                    put(phoneNumber, contact)
                }
            }
        }
        val records: Iterable<CallEntry> = calls2
        return run {
            // Counts the blank-titled calls seen so far in this invocation, so the default names
            // are numbered 1, 2, 3 in list order. The count starts over on every call.
            var untitledCount = 0
            // Presizes the list to the call count, since each call yields exactly one row.
            val destination = ArrayList<CallRecordItemUi>(if (records is Collection<*>) records.size else 10)
            for (item in records) {
                val item2 = item
                val id = item.id
                val title = item.name
                val direction = item.direction
                val phone = item.contactNumber
                // The counter is raised before the row is built, so the first untitled call shows
                // 1, not 0.
                if (title.isBlank()) {
                    untitledCount = (untitledCount + 1).toInt()
                }
                val recording2 = contactsByPhone[phone]
                val presentedName =
                    viewModel.productCatalog.format(phone, recording2?.firstName, recording2?.lastName)
                // Scans the whole transcription list for every call and keeps only the first
                // transcription whose callId equals this call's recordId.
                val transcription = transcriptions2.firstOrNull { it.callId == item2.recordId }
                val summary = transcription?.summaries
                val duration = item2.duration
                // Splits the duration as seconds. For example, 3725 gives 1 hour, 2 minutes and 5
                // seconds, shown as "1:02:05". A duration of 125 has no hours and is shown as
                // "02:05".
                val seconds = (duration % 60L).toInt()
                val minutes = (duration / 60L % 60L).toInt()
                val hours = (duration / 3600L).toInt()
                destination.add(
                    CallRecordItemUi(
                        id = id,
                        name = if (title.isBlank()) {
                            // Any direction other than INCOMING gets the outgoing default name.
                            if (direction == CallRecord.Direction.INCOMING) {
                                resourceTemplate(
                                    R.string.call_recorder_default_name_incoming,
                                    untitledCount.toString()
                                )
                            } else {
                                resourceTemplate(
                                    R.string.call_recorder_default_name_outgoing,
                                    untitledCount.toString()
                                )
                            }
                        } else {
                            textFrom(title)
                        },
                        contactNumber = textFrom(
                            buildString {
                                append(presentedName)
                                append("  •  ")
                                append(
                                    if (hours > 0) {
                                        "%d:%02d:%02d".format(hours, minutes, seconds)
                                    } else {
                                        "%02d:%02d".format(minutes, seconds)
                                    }
                                )
                            }
                        ),
                        direction = if (direction == CallRecord.Direction.INCOMING) {
                            // Every non-INCOMING direction maps to OUTGOING here as well.
                            CallDirection.INCOMING
                        } else {
                            CallDirection.OUTGOING
                        },
                        date = CallDateFormatter.format(item.date),
                        readState = if (item.isRead) {
                            ReadStatus.READ
                        } else {
                            ReadStatus.NOT_READ
                        },
                        transcriptionStateUi = TranscriptionStateUi(
                            recordId = item.recordId,
                            transcriptionAvailable = item.transcriptionAvailable,
                            transcriptionLoaded = transcription != null,
                            title = summary
                        )
                    )
                )
            }
            destination
        }
    }
}
