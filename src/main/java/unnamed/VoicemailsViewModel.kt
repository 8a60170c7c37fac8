package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerArgs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.concurrent.TimeUnit

/** What the voicemail list shows: its rows (day headers and voicemails), once loaded. */
data class VoicemailsState(
    val callHistories: List<CallData> = emptyList(),
    val isVoicemailListVisible: Boolean = false,
)

/** The purchase result key the voicemail screen listens under. */
class VoicemailsNotifier {
    val screenKey: ScreenKey<*> = ScreenKey<Any>("voicemails_buy_subscription")
}

/**
 * The voicemail list of the selected number. A voicemail is a message to the number with an audio
 * item; rows are grouped by UTC day, newest first.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VoicemailsViewModel(
    private val numbers: Repository,
    private val messages: MessagesLocalDataSource,
    private val messagesRepository: MessagesRepository,
    private val contacts: NameLookup,
) : BaseViewModel() {

    val notifier = VoicemailsNotifier()

    val viewState: StateFlow<VoicemailsState> = numbers.observeSelected()
        .flatMapLatest { phone ->
            if (phone == null) flowOf(emptyList()) else messages.getAllMessagesWithMediaForNumber(phone.number)
                .map { list -> list.filter { it.message.numberTo == phone.number && it.audioItem != null } }
        }
        .map { VoicemailsState(toRows(it), true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VoicemailsState())

    /** The list is on screen: the shown voicemails count as heard (on the server, then here). */
    fun onDataDisplayed() {
        viewModelScope.launch {
            val unread = viewState.value.callHistories.filterIsInstance<CallData.CallRecord>().filter { it.isUnread }
            if (unread.isNotEmpty()) messagesRepository.markAsRead(unread.map { it.id })
        }
    }

    /** Opens the player for a voicemail whose audio is on the device. */
    fun onPlayClick(item: CallData.CallRecord) {
        val audio = item.audioUi as? AudioUi.AudioPath ?: return
        navigate(NavEvent.NavigateTo(R.id.action_to_player, bundleOf("playerArgs" to PlayerArgs(item.id, item.phoneNumber, audio.url)), null))
    }

    fun onDeleteClick(item: CallData.CallRecord) {
        viewModelScope.launch { messages.deleteMessage(item.id) }
    }

    private suspend fun toRows(voicemails: List<MessageWithMedia>): List<CallData> {
        val rows = ArrayList<CallData>()
        voicemails.sortedByDescending { it.message.createdAt }
            .groupBy { TimeUnit.MILLISECONDS.toDays(it.message.createdAt) }
            .forEach { (day, items) ->
                val date = Instant.ofEpochMilli(TimeUnit.DAYS.toMillis(day))
                rows.add(CallData.DateItem(dayTitle(date), day))
                items.mapTo(rows) { toRow(it) }
            }
        return rows
    }

    /** A caller saved as a contact shows by name and photo (the first commit's VoicemailGroupingContinuation). */
    private suspend fun toRow(voicemail: MessageWithMedia): CallData.CallRecord {
        val message = voicemail.message
        val contact = contacts(message.numberFrom).first()
        val path = voicemail.audioItem?.localPath
        val receivedAt = Instant.ofEpochMilli(message.createdAt)
        val time = if (DateFormatting.isToday(receivedAt)) {
            AlertText.TextString(DateFormatting.formatTime(receivedAt))
        } else {
            dayTitle(receivedAt)
        }
        return CallData.CallRecord(
            message.id,
            message.uuid,
            AlertText.TextString(contact?.displayName() ?: message.numberFrom),
            time,
            if (path != null) AudioUi.AudioPath(path, MediaUtils.durationOf(path)) else AudioUi.NoAudio.instance,
            !message.isReadLocally,
            message.numberFrom,
            contact?.photoPath?.let { ImageUi.ImagePath(it) } ?: ImageUi.ImageRes(R.drawable.placeholder_shape),
            TranscriptionState.NONE,
        )
    }

    private fun dayTitle(date: Instant): AlertText = when {
        DateFormatting.isToday(date) -> AlertText.TextRes(R.string.date_today)
        DateFormatting.isYesterday(date) -> AlertText.TextRes(R.string.date_yesterday)
        else -> AlertText.TextString(DateFormatting.formatDate(date))
    }
}

private val MessageWithMedia.audioItem: MediaItem?
    get() = media.firstOrNull { it.kind == MediaItem.Kind.AUDIO }
