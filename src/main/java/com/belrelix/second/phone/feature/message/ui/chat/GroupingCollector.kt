/*
 * Turns each list of stored messages into the chat's display list: messages are bucketed by day
 * since the epoch, each bucket starts with a date header, and each message becomes an outgoing,
 * system or incoming item by its sender. GroupedMessagesFlow passes every upstream list here, and
 * the whole list is rebuilt and emitted downstream once.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import com.belrelix.second.phone.R
import unnamed.Message as MessageEntity
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DateFormatting
import com.belrelix.second.phone.core.ui.model.UiTexts
import com.belrelix.second.phone.core.ui.model.UiText
import java.time.Instant
import java.util.concurrent.TimeUnit

class GroupingCollector(
    private val collector: FlowCollector<List<ChatItem>>,
    private val model: ChatViewModel,
) : FlowCollector<List<MessageEntity>> {
    override suspend fun emit(value: List<MessageEntity>) {
        // groupBy keeps the order of each day's first message, so day sections follow the upstream
        // order. For example, createdAt 90_000_000 ms gives day key 1.
        val groupedMessages = value.groupBy {
            TimeUnit.MILLISECONDS.toDays(it.date.toEpochMilli())
        }
        val messages = groupedMessages.flatMap { (key, entry) ->
            val instant = Instant.ofEpochMilli(TimeUnit.DAYS.toMillis(key))
            val header = when {
                DateFormatting.isToday(instant) -> {
                    UiText.Res(R.string.date_today)
                }

                DateFormatting.isYesterday(instant) -> {
                    UiText.Res(R.string.date_yesterday)
                }

                else -> {
                    val date = DateFormatting.formatDate(instant)
                    UiTexts.fromString(date)
                }
            }
            val headerModel = ChatItem.DateItem(header, key)
            val messages = entry.map {
                when {
                    // The chat's own number, also used as the sender in ChatViewModel.send, marks
                    // a message as outgoing. This check runs before the empty-sender check.
                    it.sender == model.args.contactId -> {
                        val time = DateFormatting.formatTime(it.date)
                        // Only FAILED shows a failure mark, and that status is what lets the user
                        // resend the message.
                        val lastDeliveryStatus = if (it.status == MessageEntity.Status.FAILED) {
                            ChatItem.MessageItem.DeliveryStatus.FAILED
                        } else {
                            ChatItem.MessageItem.DeliveryStatus.NONE
                        }
                        ChatItem.MessageItem.OutgoingMessage(
                            it.id,
                            it.externalId,
                            UiTexts.fromString(it.text),
                            UiTexts.fromString(time),
                            lastDeliveryStatus,
                        )
                    }

                    it.sender == "" -> {
                        ChatItem.MessageItem.SystemMessage(
                            it.id,
                            it.externalId,
                            UiTexts.fromString(it.text),
                            UiTexts.fromString(DateFormatting.formatTime(it.date)),
                        )
                    }

                    else -> {
                        ChatItem.MessageItem.IncomingMessage(
                            it.id,
                            it.externalId,
                            UiTexts.fromString(it.text),
                            UiTexts.fromString(DateFormatting.formatTime(it.date))
                        )
                    }
                }
            }
            // Each day contributes its header followed by its messages in upstream order.
            listOf(headerModel, *messages.toTypedArray())
        }
        collector.emit(messages)
    }
}

/** A message's fields under the names the grouping reads: time, sender, server id and text. */
private val MessageEntity.date: Instant get() = Instant.ofEpochMilli(createdAt)
private val MessageEntity.sender: String get() = numberFrom
private val MessageEntity.externalId: String get() = uuid
/**
 * A null body is shown as empty text.
 */
private val MessageEntity.text: String get() = body.orEmpty()
