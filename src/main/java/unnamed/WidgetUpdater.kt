package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import java.time.Instant

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.secondphone.view.widgets.LargeCallsWidget
import com.belrelix.second.phone.secondphone.view.widgets.LargeMessagesWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumTallWidget
import com.belrelix.second.phone.secondphone.view.widgets.MediumWideWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidget
import com.belrelix.second.phone.secondphone.view.widgets.SmallWidgetWithButtons

/**
 * Loads data for the primary conversation's number and pushes it to every placed home-screen
 * widget of the six provider classes.
 */
class WidgetUpdater(
	val context: Context,
	val contactRepo: RecentsRepositoryExtras,
	val messageRepo: MessagesLocalDataSource,
	val phoneFormatter: PhoneNumberFormatter,
	val conversationRepo: NumberRepository,
	val contactSource: RecentCallDataSource,
	val threadRepo : MessagesLocalDataSource,
	val avatarRepo : ContactRepository
) : SuspendingAction {

	override suspend fun execute() {
		val conversations = conversationRepo.fetchItems()
		val primaryConversation = conversations.find { it.isPrimary }
		// With no primary conversation, widgets are still refreshed, but with null data.
		if (primaryConversation == null) {
			updateWidgets(context, null)
			return
		}
		// A null here returns without touching widgets, so they keep whatever they showed before.
		val unit = conversationRepo.updateLabel(primaryConversation.number) ?: return
		val actualNumber = unit.number
		val numberExtra = contactRepo.getNumberExtra(actualNumber)
		val unreadCount = messageRepo.getUnreadCount(actualNumber)
		val lastMessageId = messageRepo.getLastMessageId(actualNumber)
		val formattedNumber = phoneFormatter.normalize(actualNumber, true)
		val topRecentCalls = mapContacts(primaryConversation.number)

		val readWidgetMessages = collectChats(primaryConversation.number)

		val data = WidgetData(
			formattedNumber = formattedNumber,
			lastMessageStatus = unit.status,
			flagImagePath = FlagImages.flagImagePath(unit.country),
			numberExtra = numberExtra,
			unreadCount = unreadCount,
			missedCount = lastMessageId,
			topRecentCalls = topRecentCalls,
			recentChats = readWidgetMessages,
			actualNumber = actualNumber,
			isFree = unit.isFreeTariff
		)
		updateWidgets(context, data)
	}

	companion object {
		/**
		 * Removes every "+" or prepends one, e.g. "+15551234" -> "15551234" and "15551234" ->
		 * "+15551234".
		 */
		fun togglePlusPrefix(s: String): String {
			return if (s.contains("+")) {
				s.replace("+", "")
			} else {
				"+$s"
			}
		}

		fun updateWidgets(context:Context, widgetData: WidgetData?){
			val appWidgetManager = AppWidgetManager.getInstance(context)
			// A class added here also needs a branch in the when below, or its widgets are
			// silently skipped.
			val widgetClasses = listOf<Class<*>>(SmallWidget::class.java, SmallWidgetWithButtons::class.java, MediumTallWidget::class.java, MediumWideWidget::class.java, LargeCallsWidget::class.java, LargeMessagesWidget::class.java)

			for (provider in widgetClasses) {
				// Providers with no placed widgets return no ids and are skipped.
				val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, provider))
				for (id in widgetIds) {
					when (provider) {
						SmallWidget::class.java -> SmallWidget.updateWidget(context, appWidgetManager, id, widgetData)
						SmallWidgetWithButtons::class.java -> SmallWidgetWithButtons.updateWidget(context, appWidgetManager, id, widgetData)
						MediumTallWidget::class.java -> MediumTallWidget.bindWidget(context, appWidgetManager, id, widgetData)
						MediumWideWidget::class.java -> MediumWideWidget.updateWidget(context, appWidgetManager, id, widgetData)
						LargeCallsWidget::class.java -> LargeCallsWidget.updateWidget(context, appWidgetManager, id, widgetData)
						LargeMessagesWidget::class.java -> LargeMessagesWidget.bindWidget(context, appWidgetManager, id, widgetData)
					}
				}
			}
		}

		/**
		 * Falls back to the default avatar when there is no contact or it has no photo.
		 */
		private fun imageFor(contact: FullContactInfo?): ImageUi =
			contact?.photoPath?.let(ImageUi::ImagePath) ?: ImageUi.ImageRes(R.drawable.ic_user_circle)
	}

	/**
	 * Keeps at most the three most-called numbers. Ties keep source order because the sort is
	 * stable.
	 */
	suspend fun mapContacts(s: String) = contactSource.getCallsCount(s).countByContact()
		.sortedWith(compareByDescending<CallCount> { it.callCount })
		.take(3)
		.map { call ->
			val contactEntity = avatarRepo.findContact(call.contactPhoneNumber) ?: avatarRepo.findContact(togglePlusPrefix(call.contactPhoneNumber))
			val name = contactEntity?.displayName() ?: call.contactPhoneNumber
			WidgetCall(name, imageFor(contactEntity), call.type, DateUiMapper.toUiDate(call.date))
		}.toMutableList()

	/** The user's number whose chats collectChats gathers: a message sent to it is incoming. */
	private var ownNumber = ""

	private val Message.isIncoming: Boolean get() = numberTo == ownNumber

	/** The user's own number in the conversation, and the other party's. */
	private val Message.threadAddress: String get() = if (isIncoming) numberTo else numberFrom

	private val Message.address: String get() = if (isIncoming) numberFrom else numberTo

	suspend fun collectChats(threadAddress: String): MutableList<WidgetMessage> {
		ownNumber = threadAddress
		val block = threadRepo.getMessages()
		// Sorting newest first before the per-contact check below makes the kept entry each
		// contact's latest message. Messages with any audio item are dropped.
		val recentMessages = block
			.sortedWith(compareByDescending<NextMessage> { it.date })
			.filter { it.threadAddress == threadAddress && !it.mediaItems.any { mi -> mi.mimeType == MediaType.AUDIO } }

		val widgetMessages = mutableListOf<WidgetMessage>()
		for (message in recentMessages) {
			val contactEntity = avatarRepo.findContact(message.address) ?: avatarRepo.findContact(togglePlusPrefix(message.address))
			val senderName = contactEntity?.displayName() ?: message.address
			val widgetMessage = WidgetMessage(
				senderName = senderName,
				contactNumber = message.address,
				image = imageFor(contactEntity),
				date = DateUiMapper.toUiDate(message.date),
				text = message.subject,
				isImage = message.subject == null && message.mediaItems.any { it.mimeType == MediaType.IMAGE }
			)
			// one entry per contact
			if (widgetMessages.none { it.contactNumber == message.address }) {
				widgetMessages.add(widgetMessage)
			}
		}

		return widgetMessages
	}
}

/** A contact's calls with the primary number: how many, and the direction and time of the latest. */
data class CallCount(val contactPhoneNumber: String, val type: CallDirection2, val date: Instant, val callCount: Int)

/** The calls grouped by the other party, in the order each party first appears. */
private fun List<UserCall>.countByContact(): List<CallCount> =
	groupBy { it.contactPhoneNumber }.map { (number, calls) ->
		val latest = calls.maxBy { it.date }
		CallCount(number, latest.type, latest.date, calls.size)
	}

/** The missed calls to the number, from the call log. */
private suspend fun RecentsRepositoryExtras.getNumberExtra(number: String): Int = countMissedCalls(number)

/** The unread text messages to the number (a message with an audio item is a voicemail). */
private suspend fun MessagesLocalDataSource.getUnreadCount(number: String): Int =
	getAllMessagesByNumber(number).count { it.numberTo == number && !it.isReadLocally && !it.isVoicemail }

/** The unheard voicemails left for the number. */
private suspend fun MessagesLocalDataSource.getLastMessageId(number: String): Int =
	getAllMessagesByNumber(number).count { it.numberTo == number && !it.isReadLocally && it.isVoicemail }

private suspend fun MessagesLocalDataSource.getMessages(): List<Message> = getAllMessages()

private val Message.isVoicemail: Boolean get() = mediaItems.any { it.mimeType == MediaType.AUDIO }

private val Message.date: Instant get() = Instant.ofEpochMilli(createdAt)

private val Message.subject: String? get() = body

private typealias NextMessage = Message

/** A time as the widgets show it: the clock time today, "yesterday", else the date. */
private object DateUiMapper {
	fun toUiDate(instant: Instant): AlertText = when {
		DateFormatting.isToday(instant) -> AlertText.TextString(DateFormatting.formatTime(instant))
		DateFormatting.isYesterday(instant) -> AlertText.TextRes(R.string.date_yesterday)
		else -> AlertText.TextString(DateFormatting.formatDate(instant))
	}
}
