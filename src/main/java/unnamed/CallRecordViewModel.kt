/*
 * Turns one call's stored transcription into two screen states, the dialog lines and a summary
 * with AI notes and their actions, and asks the repository to load that transcription when the
 * model is created. Both states combine the repository's transcription flow for the call with
 * refreshSignal, which onPlayerLayout sets, so a layout change re-emits them without new
 * transcription data. Each note's server actions are first filtered in toEntryRecord, then
 * extended with the app's own actions chosen by the note's field type, never listing one action
 * type twice. eventFlow is the read-only view of eventChannel, which carries AiNoteItem values.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * callId selects the transcription that both states and the init load use; callEffects is only
 * read in init and the state initializers and is not kept as a field.
 */
class CallRecordViewModel(
    callId: Long,
    callEffects: CallRecorderRepositoryImpl,
) : BaseViewModel() {

    /**
     * Starts at 0, so combine always has a value from it and only the transcription flow decides
     * when the first state appears.
     */
    private val refreshSignal = MutableStateFlow(0L)

    /**
     * Runs in viewModelScope, so the load is cancelled if the model is cleared before it finishes;
     * the call's return value, if any, is not used here.
     */
    init {
        // The pages show the stored transcription; it is fetched from the server when they open.
        viewModelScope.launch { callEffects.loadCallRecordTranscription(callId) }
    }

    /**
     * A null transcription gives an empty list; with SharingStarted.Lazily collection starts at
     * the first subscriber and then lasts as long as viewModelScope, with emptyList held until the
     * first value.
     */
    val dialogState =
        combine(callEffects.transcriptionFlow(callId), refreshSignal) { callTranscription, time ->
            if (callTranscription == null) emptyList()
            else {
                // An empty dialog gives -1, which no index matches, and mapIndexed then returns an
                // empty list.
                val lastIndex = callTranscription.dialog.size - 1
                // Only the last item carries the current refreshSignal value as tick and all
                // others get 0: with three items and a height of 120 the ticks are 0, 0, 120, so a
                // new height changes only the last item.
                callTranscription.dialog.mapIndexed { index, dialogItem ->
                    DialogActionUi(
                        offset = dialogItem.offset,
                        duration = dialogItem.duration,
                        speaker = dialogItem.speaker,
                        alertText = AlertText.TextString(dialogItem.text),
                        tick = if (index == lastIndex) time else 0
                    )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * A null transcription gives an empty summary string and an empty note list; padding takes the
     * same refreshSignal value as the dialog's tick.
     */
    val summaryState =
        combine(callEffects.transcriptionFlow(callId), refreshSignal) { callTranscription, time ->

            SummaryStateUi(
                summary = callTranscription?.summaries ?: "",
                padding = time,
                aiNotes = AiNoteListUi(
                    notes = callTranscription?.notes?.map { aiNote ->
                        val aiNoteUi = aiNote.toEntryRecord()
                        // Starts from the server actions that toEntryRecord kept; the calls below
                        // append after them and skip any type already present, so a server action
                        // of a type wins over the app's default of that type.
                        val localNotes = aiNoteUi.actions.toMutableList()

                        // The order of the calls in a branch is the order in which the added
                        // actions appear. For NUMBER with server actions [CALL], CALL is skipped,
                        // then SAVE_CONTACT and SEND_SMS are appended, giving [CALL, SAVE_CONTACT,
                        // SEND_SMS].
                        when (aiNote.type.toFieldType()) {
                            FieldType.COMPANY -> {
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addSearch(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.DATE_TIME -> {
                                localNotes.addSetReminder(aiNote)
                                localNotes.addAddToCalendar(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                            }

                            FieldType.EMAIL -> {
                                // Types without a helper (SEND_EMAIL, OPEN_IN_MAPS, OPEN_LINK,
                                // CALL, SEND_SMS) are added inline by the same rule: only if
                                // absent, with the note's hash as id and the note's text in
                                // timestamp.
                                if (localNotes.none { it.type == AiNoteActionType.SEND_EMAIL }) {
                                    localNotes.add(
                                        AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SEND_EMAIL, timestamp = aiNote.text)
                                    )
                                }
                                localNotes.addSaveContact(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.FILE -> {
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.FIRST_NAME -> {
                                localNotes.addSaveContact(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.FULL_NAME -> {
                                localNotes.addSaveContact(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.INTERESTED_IN -> {
                                localNotes.addSaveContact(aiNote)
                                localNotes.addShare(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                            }

                            FieldType.LAST_NAME -> {
                                localNotes.addSaveContact(aiNote)
                                localNotes.addSearch(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                            }

                            FieldType.NOTE -> {
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                                localNotes.addSearch(aiNote)
                            }

                            FieldType.LOCATION -> {
                                // The maps action is added before search and share, so for a
                                // location note it comes first among the app's own actions.
                                if (localNotes.none { it.type == AiNoteActionType.OPEN_IN_MAPS }) {
                                    localNotes.add(
                                        AiNoteItem(
                                            id = aiNote.hashCode().toLong(),
                                            type = AiNoteActionType.OPEN_IN_MAPS, timestamp = aiNote.text
                                        )
                                    )
                                }

                                localNotes.addSearch(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.MESSAGE -> {
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addSearch(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.LINK -> {
                                if (localNotes.none { it.type == AiNoteActionType.OPEN_LINK }) {
                                    localNotes.add(
                                        AiNoteItem(id = aiNote.hashCode().toLong(), type = AiNoteActionType.OPEN_LINK, timestamp = aiNote.text)
                                    )
                                }
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.NUMBER -> {
                                if (localNotes.none { it.type == AiNoteActionType.CALL }) {
                                    localNotes.add(
                                        AiNoteItem(id = aiNote.hashCode().toLong(), type = AiNoteActionType.CALL, timestamp = aiNote.text)
                                    )
                                }

                                localNotes.addSaveContact(aiNote)

                                if (localNotes.none { it.type == AiNoteActionType.SEND_SMS }) {
                                    localNotes.add(
                                        AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SEND_SMS, timestamp = aiNote.text)
                                    )
                                }
                            }

                            FieldType.PRICE -> {
                                localNotes.addAddToCalendar(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addShare(aiNote)
                            }

                            FieldType.REMINDER -> {
                                localNotes.addAddToCalendar(aiNote)
                                localNotes.addSetReminder(aiNote)
                                localNotes.addSaveToNotes(aiNote)
                            }

                            FieldType.SUMMARY -> {
                                localNotes.addSaveToNotes(aiNote)
                                localNotes.addSearch(aiNote)
                                localNotes.addShare(aiNote)
                            }
                        }
                        // Copies every field of the entry record except actions, which is replaced
                        // by the extended list.
                        AiNoteUi(
                            id = aiNoteUi.id,
                            title = aiNoteUi.title,
                            message = aiNoteUi.message,
                            type = aiNoteUi.type,
                            actions = localNotes,
                            value = aiNoteUi.value,
                        )
                    } ?: emptyList()
                )
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, SummaryStateUi())

    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the item, and an item emitted while nobody collects is dropped.
     */
    internal val eventChannel = MutableSharedFlow<AiNoteItem>()

    /** The player's height under the pages: the summary keeps its last lines clear of it (SummaryStateUi.padding). */
    fun onPlayerLayout(height: Long) {
        // A StateFlow ignores a value equal to the current one, so reporting the same height again
        // re-emits neither state.
        refreshSignal.value = height
    }

    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Each helper appends one action of its type only when the list has none of that type yet,
     * with the note's text in timestamp.
     */
    private companion object {
            // Like most actions, the id is the note's hash alone, so these actions of one note
            // share the same id.
            fun MutableList<AiNoteItem>.addSaveContact(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.SAVE_CONTACT }) {
                    add(AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SAVE_CONTACT, timestamp = aiNote.text))
                }
            }

            fun MutableList<AiNoteItem>.addSaveToNotes(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.SAVE_TO_NOTES }) {
                    add(AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SAVE_TO_NOTES, timestamp = aiNote.text))
                }
            }

            fun MutableList<AiNoteItem>.addSearch(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.SEARCH }) {
                    add(AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SEARCH, timestamp = aiNote.text))
                }
            }

            // SET_REMINDER and ADD_TO_CALENDAR add the action type's hash to the note's hash so
            // their ids differ from the note's other actions; the sum is Int arithmetic and wraps
            // on overflow before it is widened to Long.
            fun MutableList<AiNoteItem>.addSetReminder(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.SET_REMINDER }) {
                    val actionType = AiNoteActionType.SET_REMINDER
                    add(AiNoteItem((actionType.hashCode() + aiNote.hashCode()).toLong(), type = actionType, timestamp = aiNote.text))
                }
            }

            fun MutableList<AiNoteItem>.addShare(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.SHARE }) {
                    add(AiNoteItem(aiNote.hashCode().toLong(), type = AiNoteActionType.SHARE, timestamp = aiNote.text))
                }
            }

            fun MutableList<AiNoteItem>.addAddToCalendar(aiNote: AiNote) {
                if (none { it.type == AiNoteActionType.ADD_TO_CALENDAR }) {
                    val actionType = AiNoteActionType.ADD_TO_CALENDAR
                    add(AiNoteItem((actionType.hashCode() + aiNote.hashCode()).toLong(), type = actionType, timestamp = aiNote.text))
                }
            }


        }

    }

/** A note's text, under the name the call record's actions carry it by. */
private val AiNote.text: String get() = value

/**
 * A call record's note as a row: its kind and each action found by the server's type or label; an
 * action the app does not offer is left out (as the chat shows a message's notes).
 */
private fun AiNote.toEntryRecord(): AiNoteUi {
    // Matches the note's type against entry names ignoring case, so a type "location" would match
    // an entry named LOCATION; a type with no matching entry falls back to INFO.
    val kind = AiNotesEventType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: AiNotesEventType.INFO
    val items = actions.mapNotNull { action ->
        val offered = AiNoteActionType.entries.firstOrNull {
            // An action is kept if its type equals an entry's name or its label equals that
            // entry's label, both ignoring case; the first entry in declaration order that fits is
            // used, and an action with no fit is dropped.
            it.name.equals(action.type, ignoreCase = true) || it.label.equals(action.label, ignoreCase = true)
        } ?: return@mapNotNull null
        AiNoteItem(action.id, offered, action.text, action.label, action.value, action.calendarEventId)
    }
    return AiNoteUi(id, type, value, kind, items, value)
}
