/*
 * Turns a list of chat items into RecyclerView rows, with one view type for each kind of item:
 * date headers, incoming, outgoing and system messages, and AI summary cards. The adapter takes
 * every user action as a constructor lambda and hands it to the holders it creates in
 * onCreateViewHolder. The holders' listeners then call those lambdas with the message that
 * onBindViewHolder stored in boundItem. Message text follows the same chain in every message
 * branch: resolve the text, parse it as HTML, let Linkify add plain web links, restore the HTML
 * links, colour and underline every link, then route taps through a gesture detector. DiffCallback
 * matches rows by id or uuid and sends a status-only payload when just an outgoing message's
 * delivery status changes, and onBindViewHolder answers that payload with a short rebind.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import android.graphics.Color
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import java.util.Locale
import unnamed.ActionBinding
import unnamed.AiNoteAdapter
import unnamed.AiNoteItem
import unnamed.ItemSystemMessageBinding
import unnamed.ChatTextUtils
import unnamed.ColorResources
import unnamed.DateBinding
import unnamed.GestureTouchListener
import unnamed.ImageLoadCallback
import unnamed.ImageViewBinder
import unnamed.MessageActionHandler
import unnamed.MessageLongClickListener
import unnamed.HolderClickListener
import unnamed.HeaderClickListener
import unnamed.IncomingMessageBinding
import unnamed.LinkTouchListener
import unnamed.ItemOutgoingMessageBinding
import unnamed.layoutInflater
import unnamed.setModelText

/**
 * The lambdas are not called here; each one is passed on to the holders whose listeners use it.
 * onHeaderClick goes to every holder except ActionViewHolder, while onAttachmentClick, mediaLoader
 * and onFileClick go only to ActionViewHolder.
 */
class ChatAdapter(
    private val onHeaderClick: () -> Unit,
    private val onItemLongClick: (View, Long) -> Unit,
    private val onMessageClick: (chatItem: ChatItem.MessageItem) -> Unit,
    private val onMessageMenuClick: (chatItem: ChatItem.MessageItem) -> Unit,
    private val onStatusClick: (chatItem: ChatItem.MessageItem.OutgoingMessage) -> Unit,
    private val onLinkClick: (url: String) -> Unit,
    private val onAttachmentClick: (Long) -> Unit,
    private val mediaLoader: (AiNoteItem) -> Unit,
    private val onFileClick: (Long) -> Unit
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * The when needs no else because it lists ChatItem's subtypes; each constant returned here
     * must have a matching branch in onCreateViewHolder, or that method throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChatItem.DateItem -> VIEW_TYPE_DATE_ITEM
        is ChatItem.MessageItem.IncomingMessage -> VIEW_TYPE_INCOMING_MESSAGE_ITEM
        is ChatItem.MessageItem.OutgoingMessage -> VIEW_TYPE_OUTGOING_MESSAGE_ITEM
        is ChatItem.MessageItem.SystemMessage -> VIEW_TYPE_SYSTEM_MESSAGE_ITEM
        is ChatItem.AiSummaryItem -> VIEW_TYPE_AI_SUMMARY_ITEM
    }

    /**
     * The holder's class, chosen from the view type, picks the branch. Each cast of item relies on
     * getItemViewType and onCreateViewHolder pairing that holder class with that item class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        when (holder) {
            is DateViewHolder -> {
                val dateItem = item as ChatItem.DateItem
                holder.binding.root.setModelText(dateItem.date)
            }

            is IncomingMessageViewHolder -> {
                val incomingMessageItem = item as ChatItem.MessageItem.IncomingMessage
                // This is set first so that the photo and refresh listeners installed once in the
                // holder's init act on this row's message, not on the one the recycled holder
                // showed before.
                holder.boundItem = incomingMessageItem
                val attachment = incomingMessageItem.attachment
                val message = incomingMessageItem.message
                // Without an attachment the bubble gets black text on color_incoming_message_tint;
                // with one it gets white text on color_outgoing_message_tint.
                val (textColor, tint) = if (attachment == null) {
                    Color.BLACK to ColorResources.load(
                        R.color.color_incoming_message_tint,
                        null,
                        holder.binding.root.resources
                    )
                } else {
                    Color.WHITE to ColorResources.load(
                        R.color.color_outgoing_message_tint,
                        null,
                        holder.binding.root.resources
                    )
                }

                holder.binding.tvMessage.setTextColor(textColor)
                holder.binding.lytMessage.backgroundTintList = tint

                // Newlines become <br> because HTML parsing would otherwise fold them into spaces,
                // so a text "Hi\nthere" becomes "Hi<br>there" and shows on two lines. Compact mode
                // puts single line breaks, not blank lines, between headings, lists and list
                // items.
                val spanned = Html.fromHtml(
                    ChatTextUtils.resolveText(message, holder.binding.root.context).toString().replace("\n", "<br>"),
                    FROM_HTML_MODE_COMPACT or FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or FROM_HTML_SEPARATOR_LINE_BREAK_LIST or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )

                // A mutable copy is needed so spans can be added and put back below.
                val spannable = SpannableString.valueOf(spanned)

                // Each HTML link is saved together with its range before Linkify runs. For <a
                // href="x">here</a> at the start of the text, the entry is ((0, 4), the span for
                // x).
                val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                val urlList = urlSpans.map { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    (start to end) to span
                }

                // Web addresses typed without a tag get their own URLSpans here. This call also
                // clears the URLSpans already in the text, which is why the HTML spans were saved
                // above.
                Linkify.addLinks(spannable, Linkify.WEB_URLS)

                // Each saved HTML span goes back at its old range, so a tagged link whose visible
                // text is not itself a URL stays clickable.
                urlList.forEach { (range, span) ->
                    spannable.setSpan(span, range.first, range.second, SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // The spans are read again after the restore so that links from both sources get
                // the same look: an UnderlineSpan and a blue ForegroundColorSpan over each range.
                // The spannable is built fresh on each full bind, so these styles do not pile up.
                val allSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                if (allSpans.isNotEmpty()) {
                    allSpans.forEach { span ->
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        val underlineSpan = UnderlineSpan()
                        spannable.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                holder.binding.tvMessage.text = spannable

                // The listener gets the text view's start and top padding, the view, the spannable
                // and two callbacks. A tapped URL goes to the holder's onLinkClick. The second
                // callback performs a long click on the bubble, so a long press on the text opens
                // the same menu as a long press on the bubble.
                val linkTouchListener = LinkTouchListener(
                    holder.binding.tvMessage.paddingStart,
                    holder.binding.tvMessage.paddingTop,
                    holder.binding.tvMessage,
                    spannable,
                    { url -> holder.onLinkClick(url) },
                    { holder.binding.lytMessage.performLongClick() }
                )

                // The GestureDetector turns raw touches on the text into gestures for
                // linkTouchListener. A new detector and touch listener replace the old ones on
                // each full bind, so they hold this bind's spannable.
                val gestureDetector = GestureDetector(holder.binding.tvMessage.context, linkTouchListener)
                holder.binding.tvMessage.setOnTouchListener(GestureTouchListener(gestureDetector))

                // The text view is hidden only when the message equals AlertText.Empty, which
                // leaves a photo-only bubble.
                holder.binding.tvMessage.isVisible = message != AlertText.Empty
                // With no attachment the whole photo block is hidden, and its children keep
                // whatever state the previous bind gave them.
                holder.binding.lytPhoto.isVisible = attachment != null
                if (attachment != null) {
                    ImageViewBinder.bind(holder.binding.ivPhoto, attachment.imageUi, ImageLoadCallback())
                    // Each of these three views shows for one status only: the progress bar while
                    // Loading, the image once Loaded, the refresh label on Failed.
                    holder.binding.pbPhoto.isVisible = attachment.status == Attachment.Status.Loading
                    holder.binding.ivPhoto.isVisible = attachment.status == Attachment.Status.Loaded
                    holder.binding.tvRefresh.isVisible = attachment.status == Attachment.Status.Failed
                }
                holder.binding.tvTime.setModelText(incomingMessageItem.time)

            }

            is OutgoingMessageViewHolder -> {
                val outgoingMessageItem = item as ChatItem.MessageItem.OutgoingMessage
                val message = outgoingMessageItem.message
                // This is stored before the payload check, so even a status-only rebind updates
                // the item that the long-click, photo and refresh listeners read.
                holder.boundItem = outgoingMessageItem

                // DiffCallback sends PAYLOAD_STATUS when the delivery status differs; then only
                // the status line and retry button are redrawn, and the text, links and photo stay
                // as they are. RecyclerView may merge several payloads into this list, so contains
                // is used to find the status payload among them.
                if (payloads.contains(PAYLOAD_STATUS)) {
                    holder.bind(outgoingMessageItem)
                    return
                }

                val attachment = outgoingMessageItem.attachment
// Конвертация с пробросом контекста
                val spanned = Html.fromHtml(
                    ChatTextUtils.resolveText(message, holder.binding.root.context).toString().replace("\n", "<br>"),
                    FROM_HTML_MODE_COMPACT or FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or FROM_HTML_SEPARATOR_LINE_BREAK_LIST or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )

                val spannable = SpannableString.valueOf(spanned)

// Получаем все спаны URLSpan из HTML
                val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                val urlList = urlSpans.map { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    (start to end) to span // Сохраняем пары [(start, end), URLSpan]
                }

// Применяем Linkify, чтобы найти ссылки дополнительно к HTML
                Linkify.addLinks(spannable, Linkify.WEB_URLS)

// Переустанавливаем HTML спаны, удаленные Linkify
                urlList.forEach { (range, span) ->
                    spannable.setSpan(span, range.first, range.second, SPAN_EXCLUSIVE_EXCLUSIVE)
                }

// Применяем свой стиль (подчеркивание и цвет) ко всем спанам, которые есть
// (пришли из HTML или добавлены Linkify)
                val allSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                if (allSpans.isNotEmpty()) {
                    allSpans.forEach { span ->
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        val underlineSpan = UnderlineSpan()
                        spannable.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                holder.binding.tvMessage.text = spannable

                val linkTouchListener = LinkTouchListener(
                    holder.binding.tvMessage.paddingStart,
                    holder.binding.tvMessage.paddingTop,
                    holder.binding.tvMessage,
                    spannable,
                    { url -> holder.onLinkClick(url) },
                    { holder.binding.lytMessage.performLongClick() }
                )

                val gestureDetector = GestureDetector(holder.binding.tvMessage.context, linkTouchListener)
                holder.binding.tvMessage.setOnTouchListener(GestureTouchListener(gestureDetector))

                holder.binding.tvMessage.isVisible = message != AlertText.Empty
                holder.binding.lytPhoto.isVisible = attachment != null
                if (attachment != null) {
                    ImageViewBinder.bind(holder.binding.ivPhoto, attachment.imageUi, ImageLoadCallback())
                    holder.binding.pbPhoto.isVisible = attachment.status == Attachment.Status.Loading
                    holder.binding.ivPhoto.isVisible = attachment.status == Attachment.Status.Loaded
                    holder.binding.tvRefresh.isVisible = attachment.status == Attachment.Status.Failed
                }
                // This listener is set on full binds only, and its lambda captures this bind's
                // item object.
                holder.binding.btnRetry.setOnClickListener {
                    holder.onStatusClick(outgoingMessageItem)
                }
                // This call comes last on a full bind and runs on its own for a status payload, so
                // both paths draw the status line the same way.
                holder.bind(outgoingMessageItem)
            }

            is SystemMessageViewHolder -> {
                val systemMessageItem = item as ChatItem.MessageItem.SystemMessage
                val message = systemMessageItem.message
// Конвертируем HTML в Spanned с пробросом контекста
                val spanned = Html.fromHtml(
                    ChatTextUtils.resolveText(message, holder.binding.root.context).toString().replace("\n", "<br>"),
                    FROM_HTML_MODE_COMPACT or FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or FROM_HTML_SEPARATOR_LINE_BREAK_LIST or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                )

                val spannable = SpannableString.valueOf(spanned)

// Получаем все спаны URLSpan из HTML
                val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                val urlList = urlSpans.map { span ->
                    val start = spannable.getSpanStart(span)
                    val end = spannable.getSpanEnd(span)
                    (start to end) to span // Сохраняем пары [(start, end), URLSpan]
                }

// Применяем Linkify, чтобы найти ссылки дополнительно к HTML
                Linkify.addLinks(spannable, Linkify.WEB_URLS)

// Переустанавливаем HTML спаны, удаленные Linkify
                urlList.forEach { (range, span) ->
                    spannable.setSpan(span, range.first, range.second, SPAN_EXCLUSIVE_EXCLUSIVE)
                }

// Применяем свой стиль (подчеркивание и цвет) ко всем спанам, которые есть
// (пришли из HTML или добавлены Linkify)
                val allSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                if (allSpans.isNotEmpty()) {
                    allSpans.forEach { span ->
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        val underlineSpan = UnderlineSpan()
                        spannable.setSpan(underlineSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                holder.binding.tvMessage.text = spannable

                val textView = holder.binding.tvMessage
                val spannableString = spannable

// Создаем click listener для обработки клика по ссылке
                val linkTouchListener = LinkTouchListener(
                    textView.paddingStart,
                    textView.paddingTop,
                    textView,
                    spannableString,
                    { url -> holder.onLinkClick(url) },
                    {}
                )

// Создаем и назначаем touch listener
                val gestureDetector = GestureDetector(textView.context, linkTouchListener)
                // System rows pass an empty long-press callback, so a long press on their text
                // opens no menu.
                textView.setOnTouchListener(GestureTouchListener(gestureDetector))
            }

            is ActionViewHolder -> {
                // The holder binds the whole summary card by itself.
                val actionItemItem = item as ChatItem.AiSummaryItem
                holder.bind(actionItemItem)
            }
        }

    }

    /**
     * Binds without payloads reuse the payload path with an empty list, so the full-bind branches
     * run and the status shortcut is never taken.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    /**
     * Each holder receives only the callbacks its own listeners use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.layoutInflater()
        // A view type other than the five constants falls to the else branch, where error throws
        // an IllegalStateException.
        return when (viewType) {
            VIEW_TYPE_DATE_ITEM -> DateViewHolder(
                DateBinding.inflate(inflater, parent, false),
                onHeaderClick
            )

            VIEW_TYPE_INCOMING_MESSAGE_ITEM -> IncomingMessageViewHolder(
                IncomingMessageBinding.inflate(inflater, parent, false),
                onHeaderClick,
                onMessageClick,
                onMessageMenuClick,
                onItemLongClick,
                onLinkClick
            )

            VIEW_TYPE_OUTGOING_MESSAGE_ITEM -> OutgoingMessageViewHolder(
                ItemOutgoingMessageBinding.inflate(inflater, parent, false),
                onHeaderClick,
                onMessageClick,
                onMessageMenuClick,
                onItemLongClick,
                onStatusClick,
                onLinkClick
            )

            VIEW_TYPE_SYSTEM_MESSAGE_ITEM -> SystemMessageViewHolder(
                ItemSystemMessageBinding.inflate(inflater, parent, false),
                onHeaderClick,
                onLinkClick
            )

            // The final false is isAlwaysExpanded, so in the chat each item's isExpanded flag
            // decides whether its notes list shows, and the expand view stays visible.
            VIEW_TYPE_AI_SUMMARY_ITEM ->
                ActionViewHolder(
                    ActionBinding.inflate(inflater, parent),
                    onAttachmentClick,
                    mediaLoader,
                    onFileClick,
                    false
                )

            else -> error("Unknown view type")
        }
    }

    /**
     * Binds one summary card: its title, a tap target for the whole card that reports the item id
     * through onAttachmentClick, and a list of notes. When isAlwaysExpanded is true the notes
     * always show and the expand view is hidden; otherwise the item decides, and the expand view
     * reports the item id through onFileClick.
     */
    class ActionViewHolder(
        val binding: ActionBinding,
        private val onAttachmentClick: (Long) -> Unit,
        @JvmField val onAiNoteClick: (AiNoteItem) -> Unit,
        private val onFileClick: (Long) -> Unit,
        private val isAlwaysExpanded: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChatItem.AiSummaryItem) {
            binding.tvTitle.setModelText(item.title)
            binding.root.setOnClickListener { onAttachmentClick(item.id) }
            if (isAlwaysExpanded) {
                binding.rvNotes.isVisible = true
                binding.vExpand.isVisible = false
            } else {
                binding.rvNotes.isVisible = item.isExpanded
                binding.vExpand.isVisible = true
                binding.vExpand.setOnClickListener { onFileClick(item.id) }
            }
            @Suppress("UNCHECKED_CAST")
            val adapter = AiNoteAdapter(MessageActionHandler(this) as (AiNoteItem) -> Unit)
            binding.rvNotes.adapter = adapter
            // The fresh adapter starts from an empty list, so every note is inserted.
            adapter.submitList(item.notes)
        }
    }

    /**
     * areItemsTheSame decides which rows are the same item, areContentsTheSame decides whether a
     * row must be rebound, and getChangePayload lets a status-only change skip the full rebind.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChatItem>() {
        /**
         * This uses ChatItem's equals; when it returns false the row is rebound, with the payload
         * from getChangePayload if there is one.
         */
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            return when {
                oldItem is ChatItem.DateItem && newItem is ChatItem.DateItem -> oldItem.id == newItem.id
                // Messages match by uuid across their subtypes, so an incoming and an outgoing
                // message with the same uuid count as one item even though their view types
                // differ. Pairs of different kinds, such as a date and a message, fall to false.
                oldItem is ChatItem.MessageItem && newItem is ChatItem.MessageItem -> oldItem.uuid == newItem.uuid
                oldItem is ChatItem.AiSummaryItem && newItem is ChatItem.AiSummaryItem -> oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * This is called only for pairs that areItemsTheSame accepted and areContentsTheSame
         * rejected. For example, an outgoing message whose status moves away from NONE yields
         * PAYLOAD_STATUS, while an incoming message whose text changed yields null and gets a full
         * bind.
         */
        override fun getChangePayload(oldItem: ChatItem, newItem: ChatItem): Any? {
            return when {
                oldItem is ChatItem.MessageItem.OutgoingMessage
                        && newItem is ChatItem.MessageItem.OutgoingMessage
                        && oldItem.status != newItem.status -> PAYLOAD_STATUS

                else -> null
            }
        }
    }

    class DateViewHolder(
        val binding: DateBinding,
        @JvmField val onHeaderClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // HeaderClickListener is given the holder itself; because onHeaderClick is a
            // @JvmField, Java code can read it as a plain public field.
            binding.root.setOnClickListener(HeaderClickListener(this))
        }
    }

    /**
     * The listeners are installed once and read boundItem at click time, so a recycled holder acts
     * on the message bound last. Before the first bind boundItem is null, and photo and refresh
     * taps do nothing.
     */
    class IncomingMessageViewHolder(
        val binding: IncomingMessageBinding,
        private val onHeaderClick: () -> Unit,
        private val onMessageClick: (chatItem: ChatItem.MessageItem) -> Unit,
        private val onMessageMenuClick: (chatItem: ChatItem.MessageItem) -> Unit,
        @JvmField val onItemLongClick: (view: View, id: Long) -> Unit,
        val onLinkClick: (url: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        @JvmField var boundItem: ChatItem.MessageItem.IncomingMessage? = null

        init {
            // Зеркалим разметку для RTL-локалей
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                ViewCompat.setLayoutDirection(binding.root, ViewCompat.LAYOUT_DIRECTION_RTL)
            }
            binding.root.setOnClickListener { onHeaderClick() }
            // MessageLongClickListener is given the holder itself, not a lambda.
            binding.lytMessage.setOnLongClickListener(MessageLongClickListener(this))
            binding.ivPhoto.setOnClickListener { boundItem?.let(onMessageClick) }
            // The refresh label under a failed photo calls onMessageMenuClick with the bound
            // message.
            binding.tvRefresh.setOnClickListener { boundItem?.let(onMessageMenuClick) }
        }
    }

    class OutgoingMessageViewHolder(
        val binding: ItemOutgoingMessageBinding,
        private val onHeaderClick: () -> Unit,
        private val onMessageClick: (chatItem: ChatItem.MessageItem) -> Unit,
        @JvmField val onMessageMenuClick: (chatItem: ChatItem.MessageItem) -> Unit,
        private val onItemLongClick: (view: View, id: Long) -> Unit,
        val onStatusClick: (chatItem: ChatItem.MessageItem.OutgoingMessage) -> Unit,
        val onLinkClick: (url: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        @JvmField var boundItem: ChatItem.MessageItem.OutgoingMessage? = null

        init {
            // Зеркалим разметку для RTL-локалей
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                ViewCompat.setLayoutDirection(binding.root, ViewCompat.LAYOUT_DIRECTION_RTL)
            }
            binding.root.setOnClickListener { onHeaderClick() }
            // The view passed to onItemLongClick is the bubble itself, together with the message
            // id. The listener returns true even when no item is bound, so the long press is
            // consumed either way.
            binding.lytMessage.setOnLongClickListener {
                // The menu is for the bound message (as for incoming ones, MessageLongClickListener).
                boundItem?.let { message -> onItemLongClick(it, message.id) }
                true
            }
            binding.ivPhoto.setOnClickListener { boundItem?.let(onMessageClick) }
            // HolderClickListener is given the holder itself, not a lambda.
            binding.tvRefresh.setOnClickListener(HolderClickListener(this))
        }

        /**
         * Draws the delivery line. NONE shows the send time in gray and hides the retry button;
         * any other status shows that status's string resource in red with the retry button
         * visible. Both branches set the status text, its colour and the retry button, so nothing
         * is left over from an earlier status on either the full or the status-only path.
         */
        fun bind(outgoingMessageItem: ChatItem.MessageItem.OutgoingMessage) {
            when (outgoingMessageItem.status) {
                ChatItem.MessageItem.DeliveryStatus.NONE -> {
                    binding.tvStatus.setModelText(outgoingMessageItem.time)
                    binding.tvStatus.setTextColor(binding.root.resources.getColor(R.color.gray, null))
                    binding.btnRetry.isVisible = false
                }

                else -> {
                    with(binding.tvStatus) {
                        text = binding.root.context.getText(outgoingMessageItem.status.stringRes)
                        setTextColor(binding.root.resources.getColor(R.color.red, null))
                    }
                    binding.btnRetry.isVisible = true
                }
            }
        }
    }

    /**
     * System rows keep no bound item; their only listeners are the root click set here and the
     * link listener set on each bind.
     */
    class SystemMessageViewHolder(
        val binding: ItemSystemMessageBinding,
        private val onHeaderClick: () -> Unit,
        val onLinkClick: (url: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onHeaderClick() }
        }
    }

    /**
     * The view-type values only need to differ from each other and agree between getItemViewType
     * and onCreateViewHolder. PAYLOAD_STATUS is compared with equals in payloads.contains, so both
     * sides must use this same constant.
     */
    private companion object {
        const val VIEW_TYPE_DATE_ITEM = 100
        const val VIEW_TYPE_INCOMING_MESSAGE_ITEM = 101
        const val VIEW_TYPE_OUTGOING_MESSAGE_ITEM = 102
        const val VIEW_TYPE_SYSTEM_MESSAGE_ITEM = 103
        const val VIEW_TYPE_AI_SUMMARY_ITEM = 104
        const val PAYLOAD_STATUS = "PAYLOAD_STATUS"
    }

}
